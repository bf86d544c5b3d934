/*
 * Exposes typed references to the views of a contact-form layout, one submit Button and eight
 * TextInputView fields, together with a ContactFormViewModel variable. The class itself has no
 * binding logic: its constructor forwards the component, root and local-field count to
 * ViewDataBinding and stores each view it is given.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixtafen.core.ui.inputview.TextInputView;

import sandbox.ContactFormViewModel;

public abstract class FormInputsBinding extends ViewDataBinding {
  /**
   * Protected so a binding subclass can read it when binding; nothing in this class assigns it.
   */
  protected ContactFormViewModel viewModel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputView nameInput;

  @NonNull
  public final TextInputView emailInput;

  @NonNull
  public final TextInputView phoneInput;

  @NonNull
  public final TextInputView messageInput;

  @NonNull
  public final TextInputView subjectInput;

  @NonNull
  public final TextInputView ratingInput;

  @NonNull
  public final TextInputView commentInput;

  @NonNull
  public final TextInputView attachmentInput;

  /**
   * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is the number of
   * observable values the binding tracks.
   */
  protected FormInputsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputView nameInput, TextInputView emailInput,
      TextInputView phoneInput, TextInputView messageInput, TextInputView subjectInput,
      TextInputView ratingInput, TextInputView commentInput, TextInputView attachmentInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.messageInput = messageInput;
    this.subjectInput = subjectInput;
    this.ratingInput = ratingInput;
    this.commentInput = commentInput;
    this.attachmentInput = attachmentInput;
  }
}
