/*
 * Shows a bottom-sheet form where the user picks a birth year and a gender, then skips or submits
 * it. The unit id must be stored with setUnitId before the fragment is created, because onCreate
 * reads it from the arguments to build the ViewModel. User input flows from the spinner, radio
 * group and buttons into ProfileFormViewModel. The ViewModel answers through LiveData that toggles
 * error colours and dismisses the sheet. On dismissal the ViewModel is told, and a
 * ProfileFormDummyActivity host is finished with it.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel
import com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModelFactory
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ProfileFormFragment: BottomSheetDialogFragment() {
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * BottomSheetDialogFragment reads this through the theme property, which onCreateDialog passes
     * to the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.RoundCornerBottomSheetDialog
    }

    private lateinit var viewModel: ProfileFormViewModel


    /**
     * Recolours the birth-year guide text and divider with the error colours. Nothing happens
     * while the fragment is detached and context is null.
     */
    fun showBirthYearError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.birthYearGuide)!!.setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.birthYearDivider)!!.setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_error))
        }
    }

    /**
     * Mirror of showBirthYearError that restores the normal colours to the same two views.
     */
    fun hideBirthYearError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.birthYearGuide)!!.setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.birthYearDivider)!!.setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_normal))
        }
    }

    /**
     * Same recolouring as the birth-year error, applied to the gender guide and divider.
     */
    fun showGenderError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.genderGuide)!!.setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_error))
            requireView().findViewById<View>(R.id.genderDivider)!!.setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_error))
        }
    }

    /**
     * Restores the normal colours to the gender guide and divider.
     */
    fun hideGenderError() {
        context?.let {
            requireView().findViewById<TextView>(R.id.genderGuide)!!.setTextColor(ContextCompat.getColor(it, R.color.bz_profile_guide_normal))
            requireView().findViewById<View>(R.id.genderDivider)!!.setBackgroundColor(ContextCompat.getColor(it, R.color.bz_profile_divider_normal))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BuzzLog.d("ProfileFormFragment", "onCreate")
        // The unit id comes from the bundle written by setUnitId. Without it the sheet dismisses
        // itself and skips the ViewModel setup below.
        val unitId = arguments?.getString(KEY_UNIT_ID)
        if (unitId == null) {
            dismiss()
            return
        }

        // A missing host activity is treated as fatal rather than silently dismissed.
        activity?.let {
            val factory = ProfileFormViewModelFactory(it, unitId)
            // The ViewModel is scoped to this fragment's store, so it survives recreation but is not
            // reused by a later form on the same activity.
            viewModel = ViewModelProvider(this, factory).get(ProfileFormViewModel::class.java)
        } ?: run { throw Exception("Invalid Activity") }

        // init runs on every onCreate, so after recreation it runs again on the same retained
        // ViewModel instance.
        viewModel.init()

        // The observers use the fragment as lifecycle owner. LiveData delivers only once the
        // fragment is started, which is after onViewCreated, so requireView in the show and hide
        // methods has a view to return.
        viewModel.isBirthYearInvalid().observe(this, Observer {
            if (it) showBirthYearError() else hideBirthYearError()
        })
        viewModel.isGenderInvalid().observe(this, Observer {
            if (it) showGenderError() else hideGenderError()
        })

        // Only a true value dismisses the sheet; false is ignored.
        viewModel.getClose().observe(this, Observer {
            if (it) dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.bz_profile_form_fragment, container, false)
    }

    /**
     * The ViewModel is told on each dismissal. When the host is ProfileFormDummyActivity, that
     * activity is finished as well, so it closes with the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
        if (activity is ProfileFormDummyActivity) {
            (activity as ProfileFormDummyActivity).finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, if getBirthYears yielded "1990" then "1991", the spinner would list the
        // placeholder, "1991", "1990".
        context?.let {
            // Placeholder entry first, then the birth years in reverse order
            val adapter = ArrayAdapter(
                it,
                R.layout.bz_profile_form_birth_year_spinner_item,
                arrayOf(getString(R.string.bz_profile_select_birth_year)) + viewModel.getBirthYears().reversed()
            )
            adapter.setDropDownViewResource(R.layout.bz_profile_form_birth_year_spinner_dropdown_item)
            requireView().findViewById<Spinner>(R.id.birthYear)!!.adapter = adapter
        }
        // Position 0 is the placeholder, so its label text also goes to setBirthYear, along with
        // the year strings. The value is read from the adapter item at the selected position.
        requireView().findViewById<Spinner>(R.id.birthYear)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A null item sends nothing to the ViewModel.
                val item = parent?.getItemAtPosition(position) ?: return
                viewModel.setBirthYear(item.toString())
            }

            // No action here, so the ViewModel keeps whatever birth year it last received.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        requireView().findViewById<RadioGroup>(R.id.gender)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioMan -> {
                    viewModel.setGender(com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel.Gender.MALE)
                }
                R.id.radioWoman -> {
                    viewModel.setGender(com.zenvitec.buzzad.benefit.profile.presentation.viewmodel.ProfileFormViewModel.Gender.FEMALE)
                }
            }
        }

        // Skip and submit only call into the ViewModel. The sheet closes only when the close
        // LiveData observed in onCreate turns true.
        requireView().findViewById<Button>(R.id.skipButton)!!.setOnClickListener {
            viewModel.skip()
        }
        requireView().findViewById<LinearLayout>(R.id.submitButton)!!.setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Replaces the whole arguments bundle. Call it before the fragment is shown, since onCreate
     * reads the unit id from these arguments.
     */
    fun setUnitId(unitId: String) {
        arguments = Bundle().apply {
            putString(KEY_UNIT_ID, unitId)
        }
    }

    companion object {
        private const val KEY_UNIT_ID = "KEY_UNIT_ID"
    }
}
