/*
 * Rejects null and zero-length strings. configure sets the error message once through
 * Messages.orDefault, passing it the annotation message and a default that names the field.
 */
package validation;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.DescribedMember;

import app.util2.Messages;

public class NotEmptyStringValidator implements Validator<DescribedMember, String> {

    public String errorMessage;


    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void configure(String humanReadableIdentifier, DescribedMember annotation) throws KfsValidationException {
        errorMessage = Messages.orDefault(annotation.message(), humanReadableIdentifier + " can't be empty");
    }

    @Override
    public boolean isValid(String s) {
        // A whitespace-only string such as " " still passes, since only the length is tested.
        return !TextUtils.isEmpty(s);
    }
}
