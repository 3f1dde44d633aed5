/*
 * Binds the activity_splash layout: a ConstraintLayout root with three plain views named as left,
 * center and right color views, plus two ImageViews for logos. inflate creates the tree and hands
 * it to bind, which resolves all five children before building the binding. A caller therefore
 * gets either a binding whose fields are all non-null or an exception.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarel.ngbt.android.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerColorView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View leftColorView;

  @NonNull
  public final View rightColorView;

  @NonNull
  public final ImageView splashSecondLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull View centerColorView,
      @NonNull ImageView ivLogo, @NonNull View leftColorView, @NonNull View rightColorView,
      @NonNull ImageView splashSecondLogo) {
    this.rootView = rootView;
    this.centerColorView = centerColorView;
    this.ivLogo = ivLogo;
    this.leftColorView = leftColorView;
    this.rightColorView = rightColorView;
    this.splashSecondLogo = splashSecondLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Lookups run in field order, and each sets id before searching, so a break always reports the
    // view that failed. For example, a layout that has centerColorView but lacks ivLogo yields a
    // message naming ivLogo, and the later views are not checked.
    missingId: {
      id = R.id.centerColorView;
      View centerColorView = ViewBindings.findChildViewById(rootView, id);
      if (centerColorView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.leftColorView;
      View leftColorView = ViewBindings.findChildViewById(rootView, id);
      if (leftColorView == null) {
        break missingId;
      }

      id = R.id.rightColorView;
      View rightColorView = ViewBindings.findChildViewById(rootView, id);
      if (rightColorView == null) {
        break missingId;
      }

      id = R.id.splashSecondLogo;
      ImageView splashSecondLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashSecondLogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, centerColorView, ivLogo,
          leftColorView, rightColorView, splashSecondLogo);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
