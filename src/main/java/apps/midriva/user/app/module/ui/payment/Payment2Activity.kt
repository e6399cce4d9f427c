/*
 * Shows the payment-card screen as two ViewPager2 tabs, international and local cards, with the
 * tab labels supplied by TabLayoutMediator. The isPaymentRequired extra is read once and passed to
 * each tab's fragment. The titles array sets both the page count and the labels. Up navigation
 * opens MainActivity and closes this screen.
 */
package apps.midriva.user.app.module.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

import apps.midriva.user.R
import apps.midriva.user.app.module.ui.main.MainActivity
import apps.midriva.user.app.module.ui.payment.fragment.FragmentPaymentInternationalCards
import apps.midriva.user.app.module.ui.payment.fragment.FragmentPaymentLocalCards
import apps.midriva.user.common.base.BaseActivity
import apps.midriva.user.common.base.BaseFragment
import apps.midriva.user.databinding.ActivityPayment2Binding

import com.google.android.material.tabs.TabLayoutMediator

class Payment2Activity : BaseActivity() {
    var binding: ActivityPayment2Binding? = null

    var isPaymentRequired = false
    /**
     * Lazy, so resources are only read after the activity exists. Index 0 is international and
     * index 1 is local, which matches the positions in createFragment.
     */
    private val titles by lazy {
        arrayOf(
            resources.getString(R.string.international_card),
            resources.getString(R.string.local_card)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayment2Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        setActionBar(getString(R.string.str_payment_card), isDisplayHomeEnabled = true)

        // Defaults to false when the extra is absent. It must be read before the adapter is built,
        // because the adapter keeps the value.
        isPaymentRequired = intent.getBooleanExtra("isPaymentRequired", false)

        binding?.let {
            it.viewPager.adapter =
                ViewPagerFragmentAdapter(this, titles.size, isPaymentRequired)
            // attach() links tabs to pages, and the label lambda indexes titles by page position,
            // so both use titles.size.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Starts MainActivity fresh and finishes this screen instead of returning to
                // whatever launched it.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registers a lifecycle-bound back callback. If the callback returns true, the press is
     * consumed. If it returns false, the callback removes itself and re-dispatches back so the
     * next handler runs. Nothing is registered for a non-FragmentActivity.
     */
    private fun onBackButtonPressed(activity: Activity, callback: () -> Boolean) {
        (activity as? FragmentActivity)?.onBackPressedDispatcher?.addCallback(
            activity as LifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!callback.invoke()) {
                        remove()
                        activity.performBackPress()
                    }
                }
            })
    }

    /**
     * Sends a back press through the dispatcher and does nothing if the receiver is not a
     * FragmentActivity.
     */
    fun Activity.performBackPress() {
        (this as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Page count comes from length, and each page is created with the same isPaymentRequired
     * value.
     */
    private class ViewPagerFragmentAdapter(
        fragmentActivity: FragmentActivity,
        val length: Int,
        val isPaymentRequired: Boolean
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return length
        }

        override fun createFragment(position: Int): BaseFragment {
            return when (position) {
                // For example, with two titles, position 0 gives international and 1 gives local.
                // Any other position falls back to international.
                0 -> FragmentPaymentInternationalCards.newInstance(isPaymentRequired)
                1 -> FragmentPaymentLocalCards.newInstance(isPaymentRequired)
                else -> FragmentPaymentInternationalCards.newInstance(isPaymentRequired)
            }
        }
    }
}
