/*
 * Binds the activity_my_documents layout and exposes only its ConstraintLayout root, with no child
 * views. inflate builds the tree and passes it to bind.
 */
package com.cyvarel.ngbt.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvarel.ngbt.android.app.R;

public final class ActivityMyDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyDocumentsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; that is done below. attachToParent true with a null
    // parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDocumentsBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only checks are this null test and the cast below. The
    // cast throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMyDocumentsBinding((ConstraintLayout) rootView);
  }
}
