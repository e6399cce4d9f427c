/*
 * Shows a bottom sheet where the user enters a card number, a month/year expiry and a CVV, plus a
 * title when label is true, and passes them to the AddCard callback. onCreate inflates the layout
 * and picks the heading from label. onStart makes the window full size, wires the buttons, the
 * expiry picker and the number formatter, and pins the sheet open. Confirm checks the fields in a
 * fixed order and only calls cardAdded and dismisses when all pass. Cancel calls dismissCard and
 * then dismisses, so addCard must be set before either button is pressed.
 */
package apps.midriva.user.app.module.ui.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.interfaces.AddCard;
import apps.midriva.user.common.utils.CreditCardFormatTextWatcher;
import apps.midriva.user.common.utils.DateUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

public class DialogAddCard extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Set in onCreate and read in populateViews; onStart always follows onCreate, so it is
     * non-null by then.
     */
    BottomSheetBehavior mBehavior;
    Context context;
    AddCard addCard;
    /**
     * When true the title field is shown and required, and the four-argument cardAdded is used; it
     * defaults to false.
     */
    Boolean label = false;

    /**
     * Serves both as the formatter's maximum length and as the minimum length the confirm check
     * accepts for the trimmed number text.
     */
    public static final int CARD_NO_LENGTH = 16;

    public DialogAddCard(Context context) {
        super(context);
        this.context = context;
    }

    public DialogAddCard(Context context, AddCard addCard) {
        super(context);
        this.context = context;
        this.addCard = addCard;
    }

    public DialogAddCard(Context context, AddCard addCard, Boolean label) {
        super(context);
        this.context = context;
        this.addCard = addCard;
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background and, below, the sheet's parent container are made transparent so
        // that only the inflated layout draws a background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v_ = View.inflate(getContext(), R.layout.add_card, null);
        setContentView(v_);

        TextView tv_card_ttl = v_.findViewById(R.id.tv_card_title);
        if (label) {
            tv_card_ttl.setText(context.getResources().getString(R.string.str_add_card));
        } else {
            tv_card_ttl.setText(context.getResources().getString(R.string.str_add_credit_card));
        }


        // The parent is the sheet container that BottomSheetDialog wraps around the content in
        // setContentView, so this lookup only works after that call.
        mBehavior = BottomSheetBehavior.from((View) v_.getParent());

        ((View) v_.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));


    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping outside does not close the sheet; it closes through cancel, confirm or back.
        setCanceledOnTouchOutside(false);
        setClickListeners();
        populateViews();
    }

    private void setClickListeners() {
        // The row and the field both open the picker; each click passes its own view to
        // showDatePicker.
        findViewById(R.id.ll_expiry).setOnClickListener(this);
        findViewById(R.id.et_expiry).setOnClickListener(this);

        findViewById(R.id.btn_card_cancel).setOnClickListener(this);
        findViewById(R.id.btn_card_confirm).setOnClickListener(this);
        if (label) {
            findViewById(R.id.et_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.et_title).setVisibility(View.GONE);
        }

        CreditCardFormatTextWatcher creditCardFormatTextWatcher = new CreditCardFormatTextWatcher(findViewById(R.id.et_card_number));
        creditCardFormatTextWatcher.setMaxLength(CARD_NO_LENGTH);
        ((EditText) findViewById(R.id.et_card_number)).addTextChangedListener(creditCardFormatTextWatcher);

    }

    private void populateViews() {

        // Keep the sheet expanded whenever the user starts dragging it
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // As soon as a drag begins, the sheet is put back to expanded, so it cannot be
                // dragged down to close. The change is posted so it runs after the behaviour has
                // finished dispatching the current state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheet.post(new Runnable() {
                        @Override
                        public void run() {
                            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }


    /**
     * The expiry field is found with view.findViewById, which matches the view itself, so a click
     * on the field always finds it; for the row, it is found only if the field sits inside the
     * row.
     */
    private void showDatePicker(final View view) {

        Calendar c = Calendar.getInstance();

        // An empty field or one still holding the str_date text leaves the picker on today;
        // otherwise its MM/yyyy text seeds the picker.
        if (!(((EditText) view.findViewById(R.id.et_expiry)).getText().toString().trim().equalsIgnoreCase("") ||
                ((EditText) view.findViewById(R.id.et_expiry)).getText().toString().trim().equalsIgnoreCase(context.getString(R.string.str_date)))) {
            c.setTime(DateUtils.stringToDate(((EditText) view.findViewById(R.id.et_expiry)).getText().toString(), "MM/yyyy"));
        }

        DatePickerDialog dialog = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker dp, int year_, int month_,
                                          int dayOfMonth) {

                        // Both DatePicker and Calendar count months from zero, so month_ goes in
                        // unchanged; for example, April arrives as 3 and sets Calendar.MONTH to 3.
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(Calendar.YEAR, year_);
                        newDate.set(Calendar.MONTH, month_);
                        newDate.set(Calendar.DATE, dayOfMonth);

                        String date = DateUtils.convertDate(newDate.getTimeInMillis(), "MM/yyyy");
                        ((EditText) view.findViewById(R.id.et_expiry)).setText(date);

                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DATE));

        // Past dates are blocked. The minimum is set one second before now so that today still
        // lies inside the range.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        // Back and outside taps do not close the picker; only its own buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Only month and year are needed for the card expiry, so hide the day spinner
        View dayPickerView = dialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        // The system id lookup may find no "day" view in some picker layouts, so the hide is
        // skipped when nothing is returned.
        if (dayPickerView != null) {
            dayPickerView.setVisibility(View.GONE);
        }
        dialog.show();
    }


    /**
     * Only the first failing field gets an error, and checking stops there. The order is: title of
     * at least 4 characters (when label is true), number of at least CARD_NO_LENGTH characters,
     * then a non-empty expiry and a non-empty CVV. For example, the number "4111" has length 4,
     * which is below 16, so only the number field shows an error.
     */
    private void getCardToken() {

        EditText et_card_ = findViewById(R.id.et_card_number);
        EditText et_cvv_ = findViewById(R.id.et_cvv);
        EditText et_expry_ = findViewById(R.id.et_expiry);
        EditText et_title_ = findViewById(R.id.et_title);

        String title_ = et_title_.getText().toString().trim();
        String number_ = et_card_.getText().toString().trim();
        String expiry_ = et_expry_.getText().toString().trim();
        String cvv_ = et_cvv_.getText().toString().trim();

        if (label && (title_.isEmpty() || title_.length() < 4)) {
            et_title_.setError(context.getString(R.string.str_err_card_titile));
        } else if (number_.equalsIgnoreCase("") || number_.length() < CARD_NO_LENGTH) {
            et_card_.setError(context.getString(R.string.str_err_card_no));
        } else if (expiry_.equalsIgnoreCase("")) {
            et_expry_.setError(context.getString(R.string.str_err_card_expiry));
        } else if (cvv_.equalsIgnoreCase("")) {
            et_cvv_.setError(context.getString(R.string.str_err_invalid_cvc));
        } else {
            // The title goes to the callback only in the labelled form; either way the sheet
            // closes after the callback returns.
            if (label) {
                addCard.cardAdded(number_, expiry_, cvv_, title_);
                dismiss();
            } else {
                addCard.cardAdded(number_, expiry_, cvv_);
                dismiss();
            }

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_expiry:
            case R.id.et_expiry:
                showDatePicker(v);
                break;

            case R.id.btn_card_cancel:
                // The callback is told before the sheet closes.
                addCard.dismissCard();
                dismiss();
                break;
            case R.id.btn_card_confirm:
                getCardToken();
                break;
        }
    }
}
