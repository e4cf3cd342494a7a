/*
 * Abstract base that keeps two included layout bindings and two LinearLayout containers handed in
 * by a subclass constructor, exposing them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final LayoutMobileNumberBinding leftIncluded;

  public final LayoutOtpVerificationBinding rightIncluded;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  /**
   * header is accepted but not stored. Both included bindings are registered as contained, so they
   * are tied to this binding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, LayoutMobileNumberBinding leftIncluded, LayoutOtpVerificationBinding rightIncluded,
      LinearLayout leftContainer, LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIncluded = leftIncluded;
    // Registration is passed the field just assigned, so the assignment must come first.
    setContainedBinding(this.leftIncluded);
    this.rightIncluded = rightIncluded;
    setContainedBinding(this.rightIncluded);
    // The containers are plain views, so unlike the included bindings they are not registered.
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
