/*
 * Lists countries parsed from the countries.json asset and hands the tapped one back to the
 * caller. onCreate builds the adapter and calls onRefresh, which also serves the refresh gesture
 * and rebuilds the list from the asset each time. readCountries parses the asset with Gson and
 * falls back to an empty list on any read or parse failure. CountryAdapter's holders bind their
 * own name, code and flag and send taps to the activity, which then finishes with the chosen
 * model.
 */
package apps.midriva.user.app.module.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.CountryModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.databinding.RowCountryBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries the app ships (assets/countries.json); a tap returns RESULT_OK with the
 * picked CountryModel as "country_extra_key".
 */
public class SelectCountryActivity extends BaseRecyclerViewActivity {

    /**
     * Created once in onCreate and refilled by every onRefresh.
     */
    private CountryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        setActionBar(getString(R.string.select_country), true);
        adapter = new CountryAdapter(new ArrayList<>(), this);
        setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing first makes each refresh replace the list instead of appending a second copy of
        // it.
        adapter.clearItems();
        adapter.addAll(readCountries());
        // Parsing runs synchronously, so the refresh indicator can stop at once; an empty result,
        // such as after a failed read, shows the no-country message.
        getSwipeLayout().setRefreshing(false);
        if (adapter.getAdapterCount() == 0) {
            showSnackBar(getString(R.string.no_country_found));
        }
    }

    private List<BaseItem> readCountries() {
        try (Reader reader = new InputStreamReader(getAssets().open("countries.json"), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the generic element type CountryModel, which a plain List class
            // would lose, so Gson builds CountryModel objects.
            return new Gson().fromJson(reader, new TypeToken<List<CountryModel>>() {
            }.getType());
        } catch (IOException | RuntimeException e) {
            Logger.caughtException(e);
            return new ArrayList<>();
        }
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder holder) {
        Intent intent = new Intent();
        // The position is read from the holder at tap time; SignInActivity reads this extra back
        // with getParcelableExtra, so CountryModel must stay Parcelable.
        intent.putExtra("country_extra_key", (CountryModel) adapter.getItemAt(holder.getAdapterPosition()));
        setResult(RESULT_OK, intent);
        finish();
    }

    static class CountryAdapter extends BaseRecyclerViewAdapter {

        CountryAdapter(List<BaseItem> items, OnRecyclerViewItemClickListener itemClickListener) {
            super(items, itemClickListener);
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CountryHolder(RowCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
            ((CountryHolder) holder).populateView();
        }

        class CountryHolder extends BaseRecyclerViewHolder {

            private final RowCountryBinding binding;

            CountryHolder(RowCountryBinding binding) {
                super(binding.getRoot(), true);
                this.binding = binding;
            }

            @Override
            protected BaseRecyclerViewHolder populateView() {
                // The item is looked up by the holder's own layout position rather than the
                // position passed to onBindViewHolder.
                CountryModel country = (CountryModel) getItemAt(getLayoutPosition());
                // A country named Chad with code +235 shows as "Chad (+235)".
                binding.tvCountryName.setText(country.getName() + " (" + country.getCode() + ")");
                Picasso.with(itemView.getContext()).load(country.getFlag()).placeholder(R.drawable.ic_flag_place_holder)
                        .into(binding.ivCountryFlag);
                return this;
            }

            @Override
            public void onClick(View view) {
                // No null check here, unlike the language holder: this adapter is always built
                // with the activity as its listener.
                getItemClickListener().onRecyclerViewItemClick(this);
            }
        }
    }
}
