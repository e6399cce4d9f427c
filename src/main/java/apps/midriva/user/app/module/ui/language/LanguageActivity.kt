/*
 * Shows the languages from LanguageManager as a list, preselects the one whose code matches the
 * saved "lang" preference (default "en"), and lets the user move the selection by tapping a row.
 * Continue then stores the chosen code and applies it as the app locale. Each LanguageModel in
 * languageItems carries its own selected flag, and the adapter receives the same list, so changing
 * a flag and refreshing the adapter is enough to redraw the ticks. onCreate must load
 * languageItems before setSelectedLanguage, and must call initView before setAdapter.
 */
package apps.midriva.user.app.module.ui.language

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apps.midriva.user.R
import apps.midriva.user.app.business.BaseItem
import apps.midriva.user.app.data.LanguageManager
import apps.midriva.user.app.data.models.LanguageModel
import apps.midriva.user.app.data.preferences.LangPreferenceManager
import apps.midriva.user.app.module.ui.adapters.SelectLanguageAdapter
import apps.midriva.user.common.base.BaseActivity
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener
import apps.midriva.user.common.utils.LocaleUtils

class LanguageActivity : BaseActivity(), OnRecyclerViewItemClickListener, View.OnClickListener {
    /**
     * Every element is cast to LanguageModel before use, so a null or differently typed entry
     * throws at the cast.
     */
    private var languageItems: List<BaseItem?>? = null
    var adapter: SelectLanguageAdapter? = null
    /**
     * Stays null until a saved code matches an item or the user taps a row, and Continue refuses
     * to proceed while it is null.
     */
    var selectLanguageModel: LanguageModel? = null
    lateinit var recyclerView: RecyclerView
    lateinit var btnContinue: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_langauge)
        setActionBar(getString(R.string.select_your_language), true)

        // to get the list of available languages
        languageItems = LanguageManager.getLanguageList(this)

        // This call dereferences languageItems with !!, so it has to follow the assignment above.
        // setAdapter relies on the lateinit recyclerView, so it has to follow initView.
        setSelectedLanguage()
        initView()
        setAdapter()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(false)

        btnContinue = findViewById(R.id.btn_continue)
        btnContinue.setOnClickListener(this)
    }

    /**
     * Resets every item's flag and sets only the matching ones. For example, with a saved "fr" and
     * items en and fr, only fr ends up selected. When no code matches, all flags are cleared and
     * selectLanguageModel stays null. With duplicate codes, each match is flagged and the last one
     * is kept.
     */
    private fun setSelectedLanguage() {
        // reading the user's preferred language
        val lang = LangPreferenceManager.getInstance().read("lang", "en")

        // setting the preferred language
        for (list in languageItems!!) {
            val item = list as LanguageModel
            // updating the selected language
            if (item.languageCode == lang) {
                selectLanguageModel = item
                item.setSelected(true)
            } else {
                item.setSelected(false)
            }
        }
    }

    private fun setAdapter() {
        adapter = SelectLanguageAdapter(this, languageItems, this)
        recyclerView.adapter = adapter
    }

    /**
     * Clears every flag first, then sets the tapped item, so only one row shows as selected.
     * notifyDataSetChanged rebinds all rows so the previous tick disappears. Nothing is saved
     * until Continue is pressed.
     */
    override fun onRecyclerViewItemClick(holder: BaseRecyclerViewHolder?) {
        selectLanguageModel = adapter!!.getItemAt(holder!!.getAdapterPosition()) as LanguageModel

        for (list in languageItems!!) {
            val item = list as LanguageModel
            item.setSelected(false)
        }

        selectLanguageModel!!.setSelected(true)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Child views inside a row get no separate handling here.
     */
    override fun onRecyclerViewChildItemClick(holder: BaseRecyclerViewHolder?, resourceId: Int) {
    }


    /**
     * Does nothing if no language is selected except show an error. The code is saved under the
     * same "lang" key that setSelectedLanguage reads, so reopening this screen preselects the new
     * choice.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btn_continue) {
            if (selectLanguageModel == null) {
                showSnackBar(getString(R.string.err_select_language))
            } else {
                LanguageManager.setUserPreferredLanguage(selectLanguageModel!!.languageCode)
                // saving user's preferred language
                LangPreferenceManager.getInstance()
                    .save("lang", selectLanguageModel!!.languageCode)

                // changing the app locale as per selected language
                LocaleUtils.changeLocale(selectLanguageModel!!.languageCode, this)
                LocaleUtils.changeAppLocale(
                    this@LanguageActivity,
                    selectLanguageModel!!.languageCode
                )
            }
        }
    }
}
