/*
 * Shows a non-cancelable dialog with a DialogContent above up to two buttons. onCreate inflates
 * the button bar, inflates the content into leftContainer with the dialog as its DismissCallback,
 * and then wires the buttons. Through onResult the content enables or disables the primary button.
 * A button whose text is empty is hidden. Every dismiss also tells the content through onDismiss.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.text.TextResource
import dialog.DialogContent
import dialog.DismissCallback
import ui.bindings.ButtonBarLayoutBinding

class TwoButtonDialog(
    context: Context,
    private val content: DialogContent,
    private val primaryButtonText: TextResource = TextResource.empty(),
    private val secondaryButtonText: TextResource = TextResource.empty(),
    private val onPrimary: (() -> Unit)? = null,
    private val onSecondary: (() -> Unit)? = null
) : Dialog(context), DismissCallback {

    init {
        // Back presses and touches outside do not close the dialog, so it closes through dismiss
        // calls such as the secondary button's.
        setCancelable(false)
    }

    /**
     * Assigned in onCreate, so an onResult call before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonBarLayoutBinding

    private fun configureWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog spans the full width and takes the height of its content; this runs on
        // attach, once the window exists.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun bindPrimaryButton() {
        when (primaryButtonText.isNotEmpty()) {
            true -> {
                binding.leftButton.text = primaryButtonText.resolve(context)
                binding.leftButton.setOnClickListener {
                    onPrimaryClick(it)
                }
            }

            false -> binding.leftButton.visibility = View.GONE
        }
    }

    private fun onPrimaryClick(v: View) {
        // The content's show runs before onPrimary, and the dialog stays open afterwards.
        content.show()
        onPrimary?.invoke()
    }

    private fun bindSecondaryButton() {
        when (secondaryButtonText.isNotEmpty()) {
            true -> {
                binding.rightButton.text = secondaryButtonText.resolve(context)
                binding.rightButton.setOnClickListener {
                    onSecondaryClick(it)
                }
            }

            false -> binding.rightButton.visibility = View.GONE
        }
    }

    private fun onSecondaryClick(v: View) {
        onSecondary?.invoke()
        // onSecondary runs before dismiss, so it also runs before the content's onDismiss.
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // Placed here so that every way of dismissing, not only the secondary button, notifies the
        // content.
        content.onDismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        configureWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonBarLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val inflater = LayoutInflater.from(context)
        // The dialog passes itself as the callback, which lets the content report results to
        // onResult.
        content.inflate(inflater, binding.leftContainer, this)

        bindPrimaryButton()
        bindSecondaryButton()
    }

    override fun onResult(result: Boolean) {
        // A false result disables the primary button, and true enables it again.
        binding.leftButton.isEnabled = result
    }
}
