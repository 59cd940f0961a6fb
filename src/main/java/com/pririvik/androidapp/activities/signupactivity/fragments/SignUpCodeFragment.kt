/*
 * Collects a six-digit code in six single-character fields and enables resendButton only when all
 * six hold text. Typing into a field moves focus to the next one, and text changes re-read the
 * clipboard's first item into copyCode. A paste into any field then calls fillCode, which spreads
 * that text over the fields while the watchers are detached, then re-attaches them. onAttach must
 * run before onCreateView so that signUpActivity1 is set for clipboard access and for the resend
 * and email calls. resendOtp asks the activity for a new code, and onServiceResponse or
 * onServiceError turn the resend text back on.
 */
package com.pririvik.androidapp.activities.signupactivity.fragments

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.utils.CutCopyPasteEditText
import app.signup.fields.CodeResendClickListener
import app.signup.fields.EmailNavigateClickListener
import app.signup.fields.SignUpCodeVerifyListener

/**
 * Lifecycle order matters: onAttach stores the host activity, then onCreateView finds the views,
 * wires the listeners and attaches the watchers.
 */
class SignUpCodeFragment : Fragment() {
    var resendButton: TextView? = null
    var backButton: TextView? = null
    var signUpActivity1: SignUpActivity? = null
    /**
     * The six digit fields are ordered et1 to et6. Focus moves forward through them, and fillCode
     * writes clipboard character N into field N+1.
     */
    var digitEdit1: CutCopyPasteEditText? = null
    var digitEdit2: CutCopyPasteEditText? = null
    var digitEdit3: CutCopyPasteEditText? = null
    var digitEdit4: CutCopyPasteEditText? = null
    var digitEdit5: CutCopyPasteEditText? = null
    var digitEdit6: CutCopyPasteEditText? = null


    var emailBuffer: String? = null
    var resentTextView: TextView? = null
    var labelTextView: TextView? = null


    /**
     * The watchers are kept as fields so that fillCode can remove and re-add the exact same
     * instances; a freshly built watcher would not match the one registered on the field.
     */
    var textWatcher1: TextWatcher? = null
    var textWatcher2: TextWatcher? = null
    var textWatcher3: TextWatcher? = null
    var textWatcher4: TextWatcher? = null
    var textWatcher5: TextWatcher? = null
    var textWatcher6: TextWatcher? = null

    var myClipboard:ClipboardManager? = null
    var codeBuffer : String = ""
    /**
     * Holds the text of the clipboard's first item as of the last text change in a digit field. It
     * starts empty, so a paste before any change makes fillCode do nothing.
     */
    var copyCode:String?="";
    // Spreads the pasted code over the six digit fields without triggering the watchers
    private fun fillCode() {
        // fillCode acts only when copyCode is non-null, non-empty and has no letter n in it;
        // otherwise the fields and the button stay as they are.
        if(copyCode != null && copyCode!!.isNotEmpty() && !copyCode!!.contains("n")) {
            digitEdit1?.removeTextChangedListener(textWatcher1)
            digitEdit2?.removeTextChangedListener(textWatcher2)
            digitEdit3?.removeTextChangedListener(textWatcher3)
            digitEdit4?.removeTextChangedListener(textWatcher4)
            digitEdit5?.removeTextChangedListener(textWatcher5)
            digitEdit6?.removeTextChangedListener(textWatcher6)
            // Clearing first stops digits from an earlier entry from mixing with a shorter paste.
            // With watchers off, this clearing does not itself disable the button.
            clearCodeFields()
            // Each position is copied only if the pasted text is long enough and that character is
            // a digit, so a non-digit leaves its field empty. For example, "12a456" fills et1,
            // et2, et4, et5 and et6, leaves et3 blank, and the button ends up disabled. Characters
            // past the sixth are ignored.
            if(copyCode?.length!! > 0 && copyCode?.get(0)?.isDigit() == true) {
                digitEdit1?.setText(copyCode?.get(0).toString())
            }
            if(copyCode?.length!! > 1 && copyCode?.get(1)?.isDigit() == true) {
                digitEdit2?.setText(copyCode?.get(1).toString())
            }
            if(copyCode?.length!! > 2 && copyCode?.get(2)?.isDigit() == true) {
                digitEdit3?.setText(copyCode?.get(2).toString())
            }
            if(copyCode?.length!! > 3 && copyCode?.get(3)?.isDigit() == true) {
                digitEdit4?.setText(copyCode?.get(3).toString())
            }
            if(copyCode?.length!! > 4 && copyCode?.get(4)?.isDigit() == true) {
                digitEdit5?.setText(copyCode?.get(4).toString())
            }
            if(copyCode?.length!! > 5 && copyCode?.get(5)?.isDigit() == true) {
                digitEdit6?.setText(copyCode?.get(5).toString())
            }

            // Six digits enable the button; fewer disable it.
            if(allCodeDigitsEntered()){
                enableResendButton()
            }else{
                disableResendButton()
            }
            // The watchers are re-attached only after all setText calls, so later typing again
            // advances focus and updates the button. None of the setText calls above moved focus.
            digitEdit1?.addTextChangedListener(textWatcher1)
            digitEdit2?.addTextChangedListener(textWatcher2)
            digitEdit3?.addTextChangedListener(textWatcher3)
            digitEdit4?.addTextChangedListener(textWatcher4)
            digitEdit5?.addTextChangedListener(textWatcher5)
            digitEdit6?.addTextChangedListener(textWatcher6)
        }
    }
    /**
     * Returns true only when every one of the six fields holds at least one character. It does not
     * check that the characters are digits, because typed input is not filtered here.
     */
    fun allCodeDigitsEntered():Boolean{

        if(digitEdit1?.text.toString().length > 0
                && digitEdit2?.text.toString().length
                > 0 && digitEdit3?.text.toString().length > 0
                && digitEdit4?.text.toString().length > 0
                && digitEdit5?.text.toString().length > 0
                && digitEdit6?.text.toString().length > 0) { return true }
        return false
    }

    /**
     * When the watchers are attached, each of these setText calls fires afterTextChanged, so the
     * button is disabled again as the fields empty out.
     */
    fun clearCodeFields(){
        digitEdit1?.setText("")
        digitEdit2?.setText("")
        digitEdit3?.setText("")
        digitEdit4?.setText("")
        digitEdit5?.setText("")
        digitEdit6?.setText("")
    }
    fun disableResendButton(){
        // An alpha of 77 out of 255 draws the button background at about 30 percent opacity, which
        // shows the disabled state. This changes the shared background drawable, not a copy.
        resendButton?.background?.setAlpha(77)
        resendButton?.isEnabled =false
    }
    fun enableResendButton(){
        // 255 restores full opacity, undoing the dimming from disableResendButton.
        resendButton?.background?.setAlpha(255)
        resendButton?.isEnabled = true
    }
     override fun onAttach(context:Context) {
        super.onAttach(context)
         // The cast to SignUpActivity? throws ClassCastException if the fragment is hosted by any
         // other activity type; a null activity leaves signUpActivity1 null.
         signUpActivity1 = activity as SignUpActivity?
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view =
                inflater.inflate(R.layout.activity_sign_up_confirm_phone,
                        container,
                        false)
        // The views are looked up on the inflated layout; attachToRoot is false because the
        // fragment manager adds the returned view to the container itself.
        resendButton =
                view?.findViewById(R.id.login_btnResendConfirmationCode)
        backButton = view?.findViewById(R.id.signupConfirmPhone_tvBack)


        digitEdit1= view?.findViewById(R.id.et1)
        digitEdit2 = view?.findViewById(R.id.et2)
        digitEdit3 = view?.findViewById(R.id.et3)
        digitEdit4 = view?.findViewById(R.id.et4)
        digitEdit5 = view?.findViewById(R.id.et5)
        digitEdit6 = view?.findViewById(R.id.et6)
        resentTextView = view?.findViewById(R.id.signupConfirmPhone_tvResent)
        labelTextView = view?.findViewById(R.id.signupConfirmPhone_tvLabelCheckSixDigit)
        digitEdit1?.requestFocus()
        // Each listener is handed this fragment. resendButton gets SignUpCodeVerifyListener,
        // resentTextView gets CodeResendClickListener and backButton gets
        // EmailNavigateClickListener.
        resendButton?.setOnClickListener(SignUpCodeVerifyListener(this))
        resentTextView?.setOnClickListener(CodeResendClickListener(this))
        backButton?.setOnClickListener(EmailNavigateClickListener(this))

        // All six fields route a paste to the same fillCode, so pasting into any field fills from
        // et1 onward. Cut and copy are given empty bodies and do nothing.
        digitEdit1?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        digitEdit2?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        digitEdit3?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        digitEdit4?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        digitEdit5?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        digitEdit6?.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onPaste() {
                fillCode()
            }
            override fun onCut() {

            }
            override fun onCopy() {

            }
        })
        // Watchers 1 to 5 move focus to the next field as soon as their own field holds text,
        // while deleting text leaves focus in place. Every watcher recomputes the button state
        // after each change.
        textWatcher1 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (digitEdit1?.text
                                .toString()
                                .length >= 1
                ) digitEdit2?.requestFocus()
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                // Watchers 1 to 4 refresh copyCode in beforeTextChanged and watchers 5 and 6 in
                // onTextChanged. Either way, copyCode holds the clipboard's current first item
                // before afterTextChanged runs.
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        }
        textWatcher2 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (digitEdit2?.text
                                .toString()
                                .length >= 1
                ) digitEdit3?.requestFocus()
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        }
        textWatcher3 = object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (digitEdit3?.text
                                .toString()
                                .length >= 1
                ) digitEdit4?.requestFocus()
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        }
        textWatcher4 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (digitEdit4?.text
                                .toString()
                                .length >= 1
                ) digitEdit5?.requestFocus()
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        }
        textWatcher5 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (digitEdit5?.text
                                .toString()
                                .length >= 1
                ) digitEdit6?.requestFocus()
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }
        }
        // The last field has no next field to focus, so its watcher only updates the button.
        textWatcher6 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(allCodeDigitsEntered()){
                    enableResendButton()
                }else{
                    disableResendButton()
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                myClipboard = signUpActivity1?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyCode = myClipboard?.primaryClip?.getItemAt(0)?.text?.toString()
            }
        }
        // The watchers are added only after all six exist, so fillCode's remove and re-add calls
        // always work on registered instances.
        digitEdit1?.addTextChangedListener(textWatcher1)
        digitEdit2?.addTextChangedListener(textWatcher2)
        digitEdit3?.addTextChangedListener(textWatcher3)
        digitEdit4?.addTextChangedListener(textWatcher4)
        digitEdit5?.addTextChangedListener(textWatcher5)
        digitEdit6?.addTextChangedListener(textWatcher6)

        // The button starts disabled because the fields are empty; it stays so until
        // allCodeDigitsEntered turns true.
        disableResendButton()
        // The activity must already hold the email address
        signUpActivity1?.emailAddress!!
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Asks the server again for a code for the stored email address; resentTextView stays off
     * until the answer arrives.
     */
    fun resendOtp() {
        // Disabling resentTextView blocks a second request while one is in flight.
        // onServiceResponse or onServiceError turns it back on.
        resentTextView?.isEnabled = false
        signUpActivity1?.callOTPService(signUpActivity1?.emailAddress)
    }

    /**
     * Re-enables the resend text after a failed request so the user can try again.
     */
    fun onServiceError() {
        resentTextView?.isEnabled = true
    }

    /**
     * Re-enables the resend text once a new code has been sent.
     */
    fun onServiceResponse(emailAddress: String) {
        resentTextView?.isEnabled = true
    }

    @SuppressLint("SetTextI18n")
    fun setEmailAddress(emailAddress: String) {

        // The label is the localized prompt, a space, the address and a closing period, joined by
        // concatenation; that is why the SetTextI18n lint warning is suppressed.
        labelTextView?.setText(getString(R.string.AccRegistration_please_enter_the_verification_code_sent_to_your_email) + " " + emailAddress + ".")
    }

    companion object {
        const val initialIndex = 0
    }
}
