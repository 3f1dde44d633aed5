package com.commonsware.cwac.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the CWAC layouts library's AspectLockedFrameLayout, which no registry serves: a
 * FrameLayout whose height follows its width at a 16:9 ratio, as a video frame needs. Written
 * from its use in activity_video_appointment.
 */
public class AspectLockedFrameLayout extends FrameLayout {
  private static final double ASPECT_RATIO = 16.0 / 9.0;

  public AspectLockedFrameLayout(Context context) {
    super(context);
  }

  public AspectLockedFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (width == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int height = (int) Math.round(width / ASPECT_RATIO);
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
