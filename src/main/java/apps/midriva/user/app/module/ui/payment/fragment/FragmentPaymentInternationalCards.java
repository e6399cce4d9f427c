package apps.midriva.user.app.module.ui.payment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.CardModel;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.module.ui.adapters.PaymentAdapter;
import apps.midriva.user.app.module.ui.dialogs.DialogAddCard;
import apps.midriva.user.app.module.ui.interfaces.AddCard;
import apps.midriva.user.app.module.ui.interfaces.RemoveItemOnSwipe;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.SwipeToDeleteCallback;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewFragment;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The International tab of Payment2Activity: the Stripe cards, as PaymentActivity handles them.
 */
public class FragmentPaymentInternationalCards extends BaseRecyclerViewFragment implements View.OnClickListener, RemoveItemOnSwipe, AddCard {

    Stripe stripe;
    RecyclerView rvCards;
    PaymentAdapter adapter;
    Dialog dialog;
    String selectedCardId = "", clientSecret = "";
    int selectedCardPosition = -1;
    boolean isCardValueSelected = false, isPaymentRequired = false, isNegativeBalance = false;
    private int deletedPos;
    private String deletedCardId;
    String walletUrl = "";
    double walletAmount = 0;
    DialogAddCard creditCardDialog;
    String city = "";
    protected String updateLanguage = "";

    public static FragmentPaymentInternationalCards newInstance(Boolean type) {
        FragmentPaymentInternationalCards fragment = new FragmentPaymentInternationalCards();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPaymentRequired", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isNegativeBalance = bundle.getBoolean("isPaymentRequired");
        }
        return inflater.inflate(R.layout.fragment_international_cards, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentConfiguration.init(requireContext().getApplicationContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
        stripe = new Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).getPublishableKey());
        initRecyclerView(view);
        view.findViewById(R.id.btn_add_card).setVisibility(isNegativeBalance ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_add_card).setOnClickListener(this);
        view.findViewById(R.id.payInternationalCard).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_card:
                if (creditCardDialog == null || !creditCardDialog.isShowing()) {
                    setUpCustomer();
                }
                break;
            case R.id.payInternationalCard:
                if (adapter.getAdapterItems().isEmpty()) {
                    showSnackBar(getString(R.string.please_add_card_first_to_pay_pending_amount));
                } else {
                    wallet(((CardModel) adapter.getItemAt(selectedCardPosition)).getCardId());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isCardValueSelected) {
            fetchCards();
        }
    }

    private void initRecyclerView(View view) {
        rvCards = view.findViewById(R.id.rv_stories);
        rvCards.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateLanguage();
    }

    private void showCreditCard() {
        creditCardDialog = new DialogAddCard(getActivity(), this);
        creditCardDialog.show();
    }

    private void execute(String endPoint, String type, String key, String value) {
        HttpRequestItem request = new HttpRequestItem(endPoint, "");
        request.setHttpRequestType(type);
        request.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> map = new HashMap<>();
        map.put("country", AppConstants.getCountryName());
        if (key != null) {
            map.put(key, value);
        }
        request.setParams(map);
        new AppNetworkTask(getProgressDialog(false), this).execute(request);
    }

    private void fetchCards() {
        execute("stripe/customer", "GET", null, null);
    }

    private void setUpCustomer() {
        execute("stripe/user/setup/customer", "GET", null, null);
    }

    private void sendCardToServer(String paymentMethodId) {
        execute("stripe/card/add?country=" + AppConstants.getCountryName(), "POST", "paymentMethodID", paymentMethodId);
    }

    private void selectCard() {
        execute("stripe/card/default", "PUT", "cardId", selectedCardId);
    }

    public void deleteCard() {
        execute("stripe/card/delete", "DELETE", "cardId", deletedCardId);
    }

    public void wallet(String cardId) {
        walletUrl = String.format("user/pay/walletAmount/%s", cardId);
        execute(walletUrl, "GET", null, null);
    }

    protected void updateLanguage() {
        updateLanguage = String.format("language/update/%s", LangPreferenceManager.getInstance().read("lang", "en"));
        execute(updateLanguage, "GET", null, null);
    }

    @Override
    public void deletedItem(int position) {
        deletedPos = position;
        deleteCard(position);
    }

    public void deleteCard(int position) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.alert_cancel_dialog, null);
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        TextView no = v.findViewById(R.id.tvNo);
        TextView yes = v.findViewById(R.id.tvYes);
        ((TextView) v.findViewById(R.id.tvDes)).setText(getString(R.string.str_remove_card_des));
        ((TextView) v.findViewById(R.id.tvTitle)).setText(getString(R.string.str_remove_card));
        yes.setText(getString(R.string.str_remove));
        yes.setAllCaps(true);
        no.setText(getString(R.string.str_cancel));
        no.setAllCaps(true);
        no.setTextColor(getResources().getColor(R.color.text_primary_light));
        no.setOnClickListener(view -> {
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        yes.setOnClickListener(view -> {
            dialog.dismiss();
            deletedCardId = ((CardModel) adapter.getItemAt(position)).getCardId();
            deleteCard();
        });
        dialog.setContentView(v);
        dialog.show();
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject jsonObject = new JSONObject(response.getResponse());
            String endPoint = response.getHttpRequestEndPoint();
            if (jsonObject.getInt("success") == 1) {
                JSONObject finalObject = jsonObject.getJSONObject("data");
                if (endPoint.equals("stripe/customer")) {
                    List<BaseItem> list = new Gson().fromJson(finalObject.getJSONArray("cards").toString(), new TypeToken<List<CardModel>>() {
                    }.getType());
                    isPaymentRequired = finalObject.getBoolean("isPaymentRequired");
                    walletAmount = finalObject.getDouble("walletAmount");
                    populateList(list);
                } else if (endPoint.equals(updateLanguage)) {
                    city = finalObject.getJSONObject("user").getString("city");
                } else if (endPoint.equals("stripe/card/delete")) {
                    adapter.remove(deletedPos);
                    if (deletedPos < selectedCardPosition) selectedCardPosition--;
                    adapter.notifyDataSetChanged();
                    showSnackBar(jsonObject.getString("message"));
                } else if (endPoint.equals(walletUrl)) {
                    showSnackBar(jsonObject.getString("message"));
                    fetchCards();
                } else if (endPoint.equals("stripe/card/default")) {
                    adapter.setSelectedPosition(selectedCardPosition);
                    showSnackBar(jsonObject.getString("message"));
                } else if (endPoint.equals("stripe/user/setup/customer")) {
                    clientSecret = finalObject.getString("clientSecret");
                    showCreditCard();
                } else if (endPoint.startsWith("stripe/card/add")) {
                    Toast.makeText(getActivity(), "Card added successfully", Toast.LENGTH_SHORT).show();
                    fetchCards();
                }
            } else {
                if (endPoint.equals("stripe/card/delete")) {
                    adapter.notifyDataSetChanged();
                }
                showSnackBar(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int viewId) {
        super.onRecyclerViewChildItemClick(holder, viewId);
        if (viewId == R.id.rl_payment) {
            selectedCardPosition = holder.getAdapterPosition();
            CardModel item = (CardModel) adapter.getItemAt(selectedCardPosition);
            selectedCardId = item.getCardId();
            if (!item.isDefault()) {
                selectCard();
            }
        }
    }

    private void populateList(List<BaseItem> items) {
        showPaymentBtn(isPaymentRequired);
        adapter = new PaymentAdapter(getActivity(), items, this, this, isPaymentRequired, walletAmount);
        rvCards.setAdapter(adapter);
        new ItemTouchHelper(new SwipeToDeleteCallback(adapter, getActivity(), true)).attachToRecyclerView(rvCards);
        for (int i = 0; i < items.size(); i++) {
            if (((CardModel) items.get(i)).isDefault()) {
                selectedCardPosition = i;
            }
        }
    }

    private void showPaymentBtn(boolean isShow) {
        Button payButton = (Button) findViewById(R.id.payInternationalCard);
        payButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        payButton.setText(getString(R.string.str_payment_balance) + " (" + AppUtils.getAmount(AppConstants.getCurrency(city), walletAmount) + ")");
    }

    @Override
    public void cardAdded(String cardNumber, String date, String cvc) {
        isCardValueSelected = true;
        dialog = getProgressDialog(false);
        dialog.show();
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(DateUtils.stringToDate(date, "MM/yyyy"));
        ConfirmSetupIntentParams confirmSetupIntentParams = ConfirmSetupIntentParams.create(
                PaymentMethodCreateParams.create(new PaymentMethodCreateParams.Card.Builder()
                        .setNumber(cardNumber)
                        .setExpiryMonth(calDate.get(Calendar.MONTH) + 1)
                        .setExpiryYear(calDate.get(Calendar.YEAR))
                        .setCvc(cvc)
                        .build(), new PaymentMethod.BillingDetails.Builder()
                        .setEmail(UserManager.getEmail())
                        .setName(UserManager.getUserName())
                        .setPhone(UserManager.getPhone())
                        .build()), clientSecret);
        stripe.confirmSetupIntent(this, confirmSetupIntentParams);
    }

    @Override
    public void cardAdded(String cardNumber, String date, String cvc, String holderName) {
    }

    @Override
    public void dismissCard() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the add was tried: the list refreshes again from now on
        isCardValueSelected = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(@NonNull SetupIntentResult setupIntentResult) {
                final SetupIntent setupIntent = setupIntentResult.getIntent();
                if (setupIntent.getStatus() == StripeIntent.Status.Succeeded) {
                    sendCardToServer(setupIntent.getPaymentMethodId());
                } else if (setupIntent.getStatus() == StripeIntent.Status.RequiresPaymentMethod) {
                    showSnackBar(setupIntentResult.getFailureMessage());
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
