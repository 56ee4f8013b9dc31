/*
 * Searches place names with Geocoder and lets the user pick one result to save as the weather
 * location. A search starts from the button or the keyboard action. Geocoding runs on an IO thread
 * through RxJava, and results or errors come back on the main thread. Each subscription is kept in
 * a CompositeDisposable that is disposed in onDestroy. Tapping a result writes its coordinates,
 * country code and name to the "config" preferences, sets RESULT_OK and finishes, so a caller that
 * used createIntent can tell a location was chosen.
 */
package com.syrorel.shakeit.frontend.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import app.shake.common.data.preference.Preferences
import app.shake.common.frontend.weather.AddressAdapter
import app.shake.common.frontend.widget.ListDividerDecoration
import app.shake.common.util.dpToPx
import com.syrorel.shakeit.R
import com.syrorel.shakeit.frontend.BaseActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_location_input.*
import java.util.Locale

class LocationInputActivity : BaseActivity() {

    // region Data Members
    private val geocoder: Geocoder by lazy { Geocoder(this, Locale.getDefault()) }
    // endregion

    // region Other Members
    private val disposables = CompositeDisposable()
    // endregion

    // region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_input)

        // Action bar
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            elevation = 0f
        }

        locationSearchBtn.setOnClickListener { search() }
        // Returning true consumes the action; UNSPECIFIED also covers keyboards that report no
        // specific action.
        locationEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    search()
                    true
                }
                else -> false
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super so no pending geocoder result touches views during teardown.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The Up arrow closes the screen, and super is still called so its result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region Action Helper
    private fun search() {
        setLoadingVisible(true)
        // getFromLocationName blocks, so it runs on the io scheduler and returns at most 10
        // addresses.
        Single.fromCallable { geocoder.getFromLocationName(locationEditText.text.toString(), 10) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setData, this::onError)
            .also { disposables.add(it) }
    }

    private fun setData(data: List<Address>) {
        setLoadingVisible(false)

        // Zero matches show the empty view in place of the list.
        if (data.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            locationRecyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            locationRecyclerView.visibility = View.VISIBLE
        }

        locationRecyclerView.addItemDecoration(
            ListDividerDecoration(dpToPx(1), false)
        )
        // Each delivered result installs a fresh adapter filled only with this search's addresses.
        locationRecyclerView.adapter =
            AddressAdapter().apply {
                items.clear()
                items.addAll(data)
                onItemClick = { address ->
                    // Coordinates are stored as the raw bits of the double values
                    Preferences.putLong("config", "key_latitude", address.latitude.toBits())
                    Preferences.putLong("config", "key_longitude", address.longitude.toBits())
                    Preferences.putString("config", "key_country_code", address.countryCode)
                    Preferences.putString(
                        "config",
                        "key_location_name",
                        address.getAddressLine(0) ?: address.featureName
                    )
                    this@LocationInputActivity.setResult(Activity.RESULT_OK)
                    finish()
                }
            }
    }

    /**
     * Any geocoding failure, such as an IOException when the service is unreachable, shows the
     * same empty view as a search with no results.
     */
    private fun onError(error: Throwable) {
        setLoadingVisible(false)
        emptyView.visibility = View.VISIBLE
        locationRecyclerView.visibility = View.GONE
    }
    // endregion

    companion object {

        // region Create Methods
        fun createIntent(context: Context) =
            Intent(context, LocationInputActivity::class.java)
        // endregion
    }
}
