#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test AARs
# into target/test-classes), then runs Debian's aapt v1 over the app's and the libraries' res to
# make R (target/generated-sources/r) and the resource table (target/resources.ap_) that
# Robolectric loads. Usage: aapt.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1 framework=$2
app=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars/unpacked
mkdir -p "$target/classes" "$target/test-classes" "$target/tmp" "$work"

unpack() { # unpack AAR_DIR CLASSES_DIR
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
    done
    # aapt v1 wants <item type="id"> and no format on redeclared android: attrs.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:/ s# format="[^"]*"##' {} + 2>/dev/null || true
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# android:lStar (API 31) is missing from the API 29 framework-res: declare it in a tiny package.
lstar=$target/aars/lstar
if [ ! -f "$lstar/lstar.apk" ]; then
  mkdir -p "$lstar/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$lstar/res/values/public.xml"
  aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -F "$lstar/lstar.apk"
fi

res_args=() packages=()
for dir in "$work"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" \
  "${res_args[@]}" -I "$framework" -I "$lstar/lstar.apk" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
