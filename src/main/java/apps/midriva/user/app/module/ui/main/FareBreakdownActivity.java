/*
 * Shows the fare breakdown of a ride from values passed in the launching intent: the parcelled
 * fare, a payment method string and a job status. FareBreakDownHandler fills the breakdown views
 * from the fare and the status. initViews then sets the total amount and the payment method icon
 * and label.
 */
package apps.midriva.user.app.module.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.FareBreakDown;
import apps.midriva.user.app.module.ui.handler.FareBreakDownHandler;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppUtils;

public class FareBreakdownActivity extends BaseActivity {

    FareBreakDown fareBreakDown;
    String paymentMethod = "", jobStatus = "";
    ImageView ivAmountTypeImage;
    TextView tvAmountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_breakdown);
        setActionBar(getString(R.string.fare_breakdown), true);
        // All three extras are read before any view is filled. initViews dereferences the fare and
        // the payment method, so the launcher must supply both.
        fareBreakDown = getIntent().getParcelableExtra("fare_break_down_extra_key");
        paymentMethod = getIntent().getStringExtra("payment_method_extra_key");
        jobStatus = getIntent().getStringExtra("job_status_extra_key");
        FareBreakDownHandler.newInstance(this, fareBreakDown, jobStatus).initViews();
        initViews();
    }

    private void initViews() {
        Log.e("oper_currency", fareBreakDown.getCurrency());
        findTextViewById(R.id.tv_fare_amount).setText(AppUtils.getAmount(fareBreakDown.getCurrency(), fareBreakDown.getTotalAmount()));
        ivAmountTypeImage=findViewById(R.id.iv_amount_type_image);
        tvAmountType=findViewById(R.id.tv_amount_type);

        // The value is matched case-insensitively against three fixed names, and at most one of
        // them can match. Any other value leaves the layout's own icon and label in place.
        if(paymentMethod.equalsIgnoreCase("Cash")){
            ivAmountTypeImage.setImageResource(R.drawable.ic_cash);
            tvAmountType.setText(getString(R.string.str_cash));
        }

        if(paymentMethod.equalsIgnoreCase("Card")){
            ivAmountTypeImage.setImageResource(R.drawable.ic_cc_visa);
            tvAmountType.setText("Visa････1234");
        }
        if(paymentMethod.equalsIgnoreCase("Master")){
            ivAmountTypeImage.setImageResource(R.drawable.ic_cc_mc);
            tvAmountType.setText("MC････1234");
        }
    }
}
