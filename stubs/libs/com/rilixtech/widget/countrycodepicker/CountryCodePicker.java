// Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker, not served by any
// registry reachable here): a small view showing the selected country's dialling code that
// validates the registered phone field for that country with libphonenumber.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final TextView codeView;
    private EditText phoneNumberView;
    private boolean hintEnabled = true;
    private String regionCode;
    private int countryCode;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        codeView = new TextView(context);
        addView(codeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        String defaultRegion = Locale.getDefault().getCountry();
        int defaultCode = phoneNumberUtil.getCountryCodeForRegion(defaultRegion);
        if (defaultCode == 0) {
            defaultRegion = "US";
            defaultCode = 1;
        }
        select(defaultRegion, defaultCode);
    }

    /** With the hint on, the registered phone field shows an example number of the country. */
    public void enableHint(boolean enable) {
        hintEnabled = enable;
        updateHint();
    }

    /** The phone field whose number isValid checks. */
    public void registerPhoneNumberTextView(EditText editText) {
        phoneNumberView = editText;
        updateHint();
    }

    /** Selects the (main) country of a dialling code such as 44; an unknown code is ignored. */
    public void setCountryForPhoneCode(int code) {
        String region = phoneNumberUtil.getRegionCodeForCountryCode(code);
        if (PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) || "ZZ".equals(region)) return;
        select(region, code);
    }

    private void select(String region, int code) {
        regionCode = region;
        countryCode = code;
        codeView.setText("+" + code);
        updateHint();
    }

    private void updateHint() {
        if (phoneNumberView == null) return;
        if (hintEnabled) {
            Phonenumber.PhoneNumber example = phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
            phoneNumberView.setHint(example != null
                    ? phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) : null);
        } else {
            phoneNumberView.setHint(null);
        }
    }

    /** True when the registered field holds a valid number of the selected country. */
    public boolean isValid() {
        if (phoneNumberView == null) return false;
        String text = phoneNumberView.getText() != null ? phoneNumberView.getText().toString().trim() : "";
        if (text.isEmpty()) return false;
        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(text, regionCode);
            return number.getCountryCode() == countryCode && phoneNumberUtil.isValidNumberForRegion(number, regionCode);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
