/*
 * Binds the activity_video_appointment layout: a LinearLayout root holding containers for a video
 * fragment, a chat fragment and a scrollable description, two divider views, and an included
 * toolbar bound as a nested ToolbarBinding. inflate creates the view tree and passes it to bind.
 * bind resolves all nine children in a fixed order and throws on the first one that is absent, so
 * every public field of a returned binding is non-null. ActivityVideoAppLceBinding uses this
 * binding as its nested content.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.commonsware.cwac.layouts.AspectLockedFrameLayout;
import com.cyvarel.ngbt.android.app.R;

public final class ActivityVideoAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatFragmentContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final ScrollView descriptionScrollContainer;

  @NonNull
  public final View horizontalChatDivider;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View verticalChatDivider;

  @NonNull
  public final FrameLayout videoAspectLockedContainer;

  /**
   * This field is typed as AspectLockedFrameLayout, so the layout must declare this view with that
   * class. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AspectLockedFrameLayout videoFragmentContainer;

  private ActivityVideoAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatFragmentContainer,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout descriptionContainer,
      @NonNull ScrollView descriptionScrollContainer,
      @NonNull View horizontalChatDivider, @NonNull ToolbarBinding toolbar,
      @NonNull View verticalChatDivider, @NonNull FrameLayout videoAspectLockedContainer,
      @NonNull AspectLockedFrameLayout videoFragmentContainer) {
    this.rootView = rootView;
    this.chatFragmentContainer = chatFragmentContainer;
    this.constraintContainer = constraintContainer;
    this.descriptionContainer = descriptionContainer;
    this.descriptionScrollContainer = descriptionScrollContainer;
    this.horizontalChatDivider = horizontalChatDivider;
    this.toolbar = toolbar;
    this.verticalChatDivider = verticalChatDivider;
    this.videoAspectLockedContainer = videoAspectLockedContainer;
    this.videoFragmentContainer = videoFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters to the inflated root. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAppointmentBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the view that failed.
    // For example, a layout with both fragment containers and constraintContainer but no
    // descriptionContainer reports descriptionContainer, and the five lookups after it never run.
    missingId: {
      id = R.id.chatFragmentContainer;
      FrameLayout chatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentContainer == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionScrollContainer;
      ScrollView descriptionScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollContainer == null) {
        break missingId;
      }

      id = R.id.horizontalChatDivider;
      View horizontalChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChatDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so only its own view is found here; the nested bind
      // below resolves its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if it throws, the check for verticalChatDivider
      // and the checks after it are never reached.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.verticalChatDivider;
      View verticalChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalChatDivider == null) {
        break missingId;
      }

      id = R.id.videoAspectLockedContainer;
      FrameLayout videoAspectLockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoAspectLockedContainer == null) {
        break missingId;
      }

      id = R.id.videoFragmentContainer;
      AspectLockedFrameLayout videoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVideoAppointmentBinding((LinearLayout) rootView, chatFragmentContainer,
          constraintContainer, descriptionContainer, descriptionScrollContainer,
          horizontalChatDivider, binding_toolbar, verticalChatDivider, videoAspectLockedContainer,
          videoFragmentContainer);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
