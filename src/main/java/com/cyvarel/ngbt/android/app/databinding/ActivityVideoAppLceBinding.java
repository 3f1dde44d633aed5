/*
 * Binds the activity_video_app_lce layout: a FrameLayout root whose child contentView is itself
 * bound as an ActivityVideoAppointmentBinding. bind finds that child, passes it to the nested
 * binding's bind to resolve its views, and then wraps both.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarel.ngbt.android.app.R;

public final class ActivityVideoAppLceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityVideoAppointmentBinding contentView;

  private ActivityVideoAppLceBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityVideoAppointmentBinding contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAppLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAppLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next lines. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_app_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAppLceBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.contentView;
      // Only the presence of contentView is checked here; its own children are checked by the
      // nested bind.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // If a view inside contentView is missing, the nested bind throws its own
      // NullPointerException naming that view, so the message below is never reached in that case.
      ActivityVideoAppointmentBinding binding_contentView = ActivityVideoAppointmentBinding.bind(contentView);

      return new ActivityVideoAppLceBinding((FrameLayout) rootView, binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
