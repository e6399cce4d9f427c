/*
 * Shared behaviour for every screen of the app. onCreate applies the stored language, starts and
 * binds SocketService, and registers for its broadcasts; onDestroy undoes the binding and the
 * registration. Permission requests pass through the OneRequestAtATime delegate, which lets one
 * request run at a time; the rest are queued until onRequestPermissionsResult sends the next.
 * Network answers arrive through onNetworkSuccess and onNetworkError, and the language update uses
 * the updateLanguage field to let screens recognise its answer.
 */
package apps.midriva.user.common.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import apps.midriva.user.R
import apps.midriva.user.app.business.OnNetworkTaskListener
import apps.midriva.user.app.data.preferences.LangPreferenceManager
import apps.midriva.user.app.module.support.SocketService
import apps.midriva.user.app.network.AppNetworkTask
import apps.midriva.user.app.network.HttpRequestItem
import apps.midriva.user.app.network.HttpResponseItem
import apps.midriva.user.common.utils.AppConstants
import apps.midriva.user.common.utils.AppUtils
import apps.midriva.user.common.utils.LocaleUtils
import apps.midriva.user.databinding.DialogSelfieMessagesBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import io.socket.client.Ack

import org.json.JSONObject

/**
 * Base of the app's screens: the toolbar and drawer toggle, the progress dialog, snackbars and
 * toasts, the language update, permissions, and the socket: it starts and binds SocketService,
 * whose broadcasts reach onEventReceived and through which emitFromSocket sends.
 */
open class BaseActivity : AppCompatActivity(), OnNetworkTaskListener {

    /**
     * Created by setDrawerToggle; setBackStackListener resyncs it, and stays inert while it is
     * null.
     */
    @JvmField
    protected var mDrawerToggle: ActionBarDrawerToggle? = null

    /**
     * A subclass must set this before calling setDrawerToggle; while it is null, setDrawerToggle
     * does nothing.
     */
    @JvmField
    protected var mDrawerLayout: DrawerLayout? = null

    /** Endpoint of the last language-update request; screens route its answer by it. */
    @JvmField
    protected var updateLanguage: String = ""

    /**
     * The sheet most recently shown by showGeneralDialog, dismissed before a new one opens so only
     * one is ever visible.
     */
    @JvmField
    protected var dialogGeneral: Dialog? = null

    /**
     * Null until the bind connects and again after a disconnect or onDestroy; emits made while it
     * is null are dropped without error.
     */
    private var socketService: SocketService? = null
    /**
     * The language applied in onCreate; languageCheck compares the stored preference with it.
     */
    private var createdLanguage: String? = null

    /** The permissions of the request in flight; requests made meanwhile wait, in order, for its answer. */
    private var askingPermissions: Array<String>? = null
    /**
     * A first-in, first-out queue of (permissions, request code) pairs filled by
     * OneRequestAtATime; each permission answer sends one of them.
     */
    private val waitingPermissions = ArrayDeque<Pair<Array<String>, Int>>()

    private val socketConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder that is not a SocketBinder leaves socketService null, so emits are then
            // dropped.
            socketService = (binder as? SocketService.SocketBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            socketService = null
        }
    }

    private val socketReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Every broadcast matching the filter goes straight to the screen's onEventReceived
            // hook.
            onEventReceived(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed on every create; the delegate is a single object, so every screen shares it,
        // and screens that are not a BaseActivity pass through it untouched.
        ActivityCompat.setPermissionCompatDelegate(OneRequestAtATime)
        // The locale is applied before any layout is inflated, with "en" used when nothing is
        // stored.
        createdLanguage = LangPreferenceManager.getInstance().read("lang", "en")
        LocaleUtils.changeLocale(createdLanguage, this)
        val socketIntent = Intent(this, SocketService::class.java)
        // Starting the service as well as binding to it keeps it running after onDestroy unbinds.
        startService(socketIntent)
        bindService(socketIntent, socketConnection, Context.BIND_AUTO_CREATE)
        val filter = IntentFilter(SocketService.BROADCAST_NOTIFICATION)
        // Android 13 and later accept an export flag here; NOT_EXPORTED restricts the receiver to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(socketReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(socketReceiver, filter)
        }
    }

    override fun onDestroy() {
        // Undoes the registration and the binding made in onCreate, in the same pairing.
        unregisterReceiver(socketReceiver)
        unbindService(socketConnection)
        socketService = null
        super.onDestroy()
    }

    /** A socket event broadcast by SocketService: extras "Type", "job_id" and "data". */
    open fun onEventReceived(data: Intent?) {
    }

    /**
     * Does nothing until the service is bound.
     */
    fun emitFromSocket(event: String?, data: JSONObject?) {
        socketService?.emitResults(event, data)
    }

    fun emitFromSocket(event: String?, data: JSONObject?, ack: Ack?) {
        socketService?.emitResults(event, data, ack)
    }

    override fun onNetworkSuccess(response: HttpResponseItem?) {
    }

    /**
     * The default handling for every failed request is a generic snackbar; screens override it to
     * handle their own endpoints.
     */
    override fun onNetworkError(response: HttpResponseItem?) {
        showSnackBar(getString(R.string.something_went_wrong))
    }

    /**
     * JvmOverloads gives Java callers versions with no arguments and with a title only. A layout
     * with no R.id.toolbar makes every variant return without doing anything.
     */
    @JvmOverloads
    fun setActionBar(title: String? = null, isDisplayHomeEnabled: Boolean = true) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        // A null title becomes "", which leaves the bar without text.
        supportActionBar?.title = title ?: ""
        supportActionBar?.setDisplayHomeAsUpEnabled(isDisplayHomeEnabled)
    }

    fun setActionBar(isDisplayHomeEnabled: Boolean) {
        setActionBar(null, isDisplayHomeEnabled)
    }

    /** Needs mDrawerLayout and the toolbar set first; the toolbar's button opens the drawer. */
    open fun setDrawerToggle() {
        val drawerLayout = mDrawerLayout ?: return
        // Both string ids are used only as the open and close accessibility labels.
        val toggle = object : ActionBarDrawerToggle(this, drawerLayout, findViewById(R.id.toolbar),
            R.string.app_name, R.string.app_name) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // The toggle's own closing work runs first, then the screen's hook.
                this@BaseActivity.onDrawerClosed()
            }
        }
        // The toolbar's navigation button opens the drawer from the start edge.
        toggle.setToolbarNavigationClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        drawerLayout.addDrawerListener(toggle)
        mDrawerToggle = toggle
    }

    open fun onDrawerClosed() {
    }

    fun setBackStackListener() {
        // Keeps the toolbar icon in step with fragment back-stack changes; there is no effect
        // until a toggle exists.
        supportFragmentManager.addOnBackStackChangedListener { mDrawerToggle?.syncState() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the dialog without showing it, so the caller (for example AppNetworkTask) decides
     * when it appears.
     */
    fun getProgressDialog(isCancellable: Boolean): Dialog {
        val progressDialog = Dialog(this)
        // The window feature must be requested before setContentView; the transparent background
        // leaves only the layout visible.
        progressDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(R.layout.app_dialog)
        progressDialog.setCancelable(isCancellable)
        return progressDialog
    }

    fun showSnackBar(message: String?) {
        // The keyboard is hidden first so it does not cover the snackbar.
        AppUtils.hideSoftKeyboard(this)
        showSnackBarOnly(message)
    }

    fun showSnackBarOnly(message: String?) {
        // Throws if the content view is missing; a null message shows as empty text.
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message ?: "", Snackbar.LENGTH_LONG).show()
    }

    open fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun findTextViewById(id: Int): TextView? = findViewById(id)

    fun findImageViewById(id: Int): ImageView? = findViewById(id)

    fun findButtonById(id: Int): Button? = findViewById(id)

    fun findImageButtonById(id: Int): ImageButton? = findViewById(id)

    fun findFieldById(id: Int): EditText? = findViewById(id)

    fun setText(id: Int, text: String?) {
        // Throws when the layout has no view with this id.
        findTextViewById(id)!!.text = text
    }

    /** Shows the view with a fade-in. */
    fun animate(id: Int) {
        // Throws when the layout has no view with this id; a view that is already visible still
        // plays the fade-in.
        val view = findViewById<View>(id)!!
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in))
    }

    protected open fun updateLanguage() {
        // With "fr" stored the endpoint is "language/update/fr", and with nothing stored it is
        // "language/update/en". Screens match the answer's endpoint against this field.
        updateLanguage = String.format("language/update/%s", LangPreferenceManager.getInstance().read("lang", "en"))
        val request = HttpRequestItem(updateLanguage, "")
        request.setHttpRequestType("GET")
        request.setHeaderParams(AppUtils.getHeaderParams())
        val map: MutableMap<String, Any> = HashMap()
        map["country"] = AppConstants.getCountryName()
        request.setParams(map)
        // The progress dialog cannot be cancelled; the answer reaches onNetworkSuccess or
        // onNetworkError on this screen.
        AppNetworkTask(getProgressDialog(false), this).execute(request)
    }

    /** Each screen shows the stored language: one made before the language changed is made again. */
    fun languageCheck() {
        val lang = LangPreferenceManager.getInstance().read("lang", "en")
        // For example, a screen created under "en" finds "ar" stored: it applies "ar" and
        // recreates, and the new onCreate then records "ar" as createdLanguage.
        if (lang != createdLanguage) {
            LocaleUtils.changeLocale(lang, this)
            recreate()
        }
    }

    fun checkPermissionForMicrophone(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** Asks in one request for what calls and rides need: the location, the microphone and notifications. */
    fun checkPermissions() {
        // Fine and coarse location, the microphone, and on Android 13 and later notifications, all
        // in one request.
        requestMissing(*GoogleMapActivity.LOCATION_PERMISSIONS, Manifest.permission.RECORD_AUDIO, *notificationPermission())
    }

    /** Asks for the notification permission that incoming calls and ride updates use. */
    fun requestPermission() {
        requestMissing(*notificationPermission())
    }

    private fun notificationPermission(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf()

    /** Asks for those not granted and not being asked for already. */
    private fun requestMissing(vararg permissions: String) {
        // On a permission already granted or already in the request in flight; contains on a null
        // array gives null, which "!= true" treats as not asked.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                    && askingPermissions?.contains(it) != true
        }
        if (missing.isNotEmpty()) {
            // Goes through OneRequestAtATime, so while another request is in flight this one waits
            // in the queue instead of being sent.
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSIONS_REQUEST_CODE)
        }
    }

    /** The answer to checkPermissions also reaches the fragments (the map); then the next waiting request goes. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The in-flight marker is cleared first, so the request sent at the end of this method can
        // become the new in-flight one.
        askingPermissions = null
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only answers to code 7001 go to the fragments, which lets GoogleMapFragment start
            // location updates once the location permission is granted.
            supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        }
        // Sends the oldest waiting request. The delegate marks it as in flight, so any remaining
        // entries keep waiting for its answer.
        waitingPermissions.removeFirstOrNull()?.let { ActivityCompat.requestPermissions(this, it.first, it.second) }
    }

    /**
     * A bottom sheet with a title, a message and a positive button; type 2 sends the positive
     * button to this app's settings. An icon of -1 hides the icon.
     */
    fun showGeneralDialog(type: Int, title: String?, message: String?, positiveText: String?,
                          icon: Int, isCancelable: Boolean) {
        // Any sheet already open closes before the new one is built.
        dialogGeneral?.dismiss()
        val binding = DialogSelfieMessagesBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(isCancelable)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvPositive.text = positiveText
        // -1 hides the icon, and any other value is used as a drawable resource.
        if (icon == -1) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.setImageResource(icon)
        }
        binding.ivCancel.setOnClickListener { dialog.dismiss() }
        binding.tvNegative.setOnClickListener { dialog.dismiss() }
        binding.tvPositive.setOnClickListener {
            dialog.dismiss()
            // Type 2 opens this app's system settings page; for any other type the positive button
            // only closes the sheet.
            if (type == 2) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)))
            }
        }
        // Remembered so the next call can dismiss it.
        dialogGeneral = dialog
        dialog.show()
    }

    /** Android drops a request made while another is in flight: a screen's requests go one at a time. */
    private object OneRequestAtATime : ActivityCompat.PermissionCompatDelegate {
        /**
         * Returning true tells ActivityCompat the request has been handled here and must not be
         * sent; false lets the normal request go ahead.
         */
        override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
            // Screens that are not a BaseActivity are not queued.
            val screen = activity as? BaseActivity ?: return false
            if (screen.askingPermissions != null) {
                // A request arriving while one is in flight is queued and sent later from
                // onRequestPermissionsResult.
                screen.waitingPermissions.add(permissions to requestCode)
                return true
            }
            // Marks this request as in flight and lets it be sent.
            screen.askingPermissions = permissions
            return false
        }

        /**
         * Activity results are left to normal handling.
         */
        override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
    }

    companion object {
        /**
         * Kept apart from GoogleMapActivity's 7002 so the forwarding to fragments and the map
         * screen's own check can tell the two answers apart.
         */
        private const val PERMISSIONS_REQUEST_CODE = 7001
    }
}
