/*
 * Binds every view field of DevChildSkSetEnabledActivity to its layout view, wires the back
 * button's click, and can clear those bindings again. inject resolves each id through the
 * ButterKnife finder against the given source, casts the view to the field's declared type and
 * stores it straight into the activity's field. Only the drawableLeft view also gets a listener,
 * which forwards to the activity's onViewClicked. reset sets every one of those fields back to
 * null. inject has to run once the layout views exist, because every lookup is required and none
 * is optional.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;

/**
 * Fields are written as target.name, so every bound field in the activity must be visible from
 * this package, and none of them can be private. The type bound lets the same injector serve the
 * activity or any subclass of it.
 */
public class DevChildSkSetEnabledActivity$$ViewInjector<T extends com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DevChildSkSetEnabledActivity> implements ButterKnife.Injector<T> {
    /**
     * The single local variable view is reused for every lookup. Anything that needs the found
     * view beyond its cast, such as attaching a listener, has to happen before the next
     * findRequiredView call overwrites it. source is handed unchanged to every lookup, and the
     * finder decides how an id is resolved against it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method because this one view serves
        // both. ButterKnife puts the description into the exception it throws when the id is
        // absent, so a layout without drawableLeft fails here rather than later with a null field.
        view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
        // castView converts the found View to ImageButton, the field's declared type. If the
        // layout declares a different widget under this id, the failure carries this description.
        target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
        // The debouncing listener drops a tap that arrives before the re-enable step it posts to
        // the main thread has run. A quick double tap on the back button therefore does not send
        // the refresh broadcast or call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, and onViewClicked switches on its id. The
                // R.id.drawableLeft case there matches because this listener sits on that exact
                // view.
                target.onViewClicked(p0);
            }
        });
        // The activity declares title as MarqueeText, so castView checks for that widget class.
        // onResume later writes the item, box and line names into it.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // From here the bindings run in triples for rows 1 to 18: the row's LinearLayout
        // container, the TextView with the setting's label, and the TextView with its current
        // option. The containers must bind even for rows the screen hides, because initSKValue
        // sets rows 6, 7, 13 and 18 to GONE through these fields and would throw on a null.
        view = finder.findRequiredView(source, R.id.device_para_sk_1, "field 'device_para_sk_1'");
        target.device_para_sk_1 = finder.castView(view, R.id.device_para_sk_1, "field 'device_para_sk_1'");
        // The label views receive the Chinese setting names from initSKValue. The same string then
        // picks the option list and is passed to setValues, so each label field carries text that
        // the change logic depends on.
        view = finder.findRequiredView(source, R.id.device_para_sk_name1, "field 'device_para_sk_name1'");
        target.device_para_sk_name1 = finder.castView(view, R.id.device_para_sk_name1, "field 'device_para_sk_name1'");
        // Value views are bound here without a listener. initSKValue passes each one to
        // initOneValue as the click view, and that method attaches the popup-menu listener at run
        // time, replacing it on every redraw.
        view = finder.findRequiredView(source, R.id.device_para_value1, "field 'device_para_value1'");
        target.device_para_value1 = finder.castView(view, R.id.device_para_value1, "field 'device_para_value1'");
        // Row 2 repeats the row 1 pattern. The number in each id matches the number of the fields
        // initSKValue passes together for one setting.
        view = finder.findRequiredView(source, R.id.device_para_sk_2, "field 'device_para_sk_2'");
        target.device_para_sk_2 = finder.castView(view, R.id.device_para_sk_2, "field 'device_para_sk_2'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name2, "field 'device_para_sk_name2'");
        target.device_para_sk_name2 = finder.castView(view, R.id.device_para_sk_name2, "field 'device_para_sk_name2'");
        view = finder.findRequiredView(source, R.id.device_para_value2, "field 'device_para_value2'");
        target.device_para_value2 = finder.castView(view, R.id.device_para_value2, "field 'device_para_value2'");
        view = finder.findRequiredView(source, R.id.device_para_sk_3, "field 'device_para_sk_3'");
        target.device_para_sk_3 = finder.castView(view, R.id.device_para_sk_3, "field 'device_para_sk_3'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name3, "field 'device_para_sk_name3'");
        target.device_para_sk_name3 = finder.castView(view, R.id.device_para_sk_name3, "field 'device_para_sk_name3'");
        view = finder.findRequiredView(source, R.id.device_para_value3, "field 'device_para_value3'");
        target.device_para_value3 = finder.castView(view, R.id.device_para_value3, "field 'device_para_value3'");
        view = finder.findRequiredView(source, R.id.device_para_sk_4, "field 'device_para_sk_4'");
        target.device_para_sk_4 = finder.castView(view, R.id.device_para_sk_4, "field 'device_para_sk_4'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name4, "field 'device_para_sk_name4'");
        target.device_para_sk_name4 = finder.castView(view, R.id.device_para_sk_name4, "field 'device_para_sk_name4'");
        view = finder.findRequiredView(source, R.id.device_para_value4, "field 'device_para_value4'");
        target.device_para_value4 = finder.castView(view, R.id.device_para_value4, "field 'device_para_value4'");
        view = finder.findRequiredView(source, R.id.device_para_sk_5, "field 'device_para_sk_5'");
        target.device_para_sk_5 = finder.castView(view, R.id.device_para_sk_5, "field 'device_para_sk_5'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name5, "field 'device_para_sk_name5'");
        target.device_para_sk_name5 = finder.castView(view, R.id.device_para_sk_name5, "field 'device_para_sk_name5'");
        view = finder.findRequiredView(source, R.id.device_para_value5, "field 'device_para_value5'");
        target.device_para_value5 = finder.castView(view, R.id.device_para_value5, "field 'device_para_value5'");
        // Row 6 is bound like the others even though initSKValue hides it, because initOneValue
        // still writes its label and value and sets its listener.
        view = finder.findRequiredView(source, R.id.device_para_sk_6, "field 'device_para_sk_6'");
        target.device_para_sk_6 = finder.castView(view, R.id.device_para_sk_6, "field 'device_para_sk_6'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name6, "field 'device_para_sk_name6'");
        target.device_para_sk_name6 = finder.castView(view, R.id.device_para_sk_name6, "field 'device_para_sk_name6'");
        view = finder.findRequiredView(source, R.id.device_para_value6, "field 'device_para_value6'");
        target.device_para_value6 = finder.castView(view, R.id.device_para_value6, "field 'device_para_value6'");
        view = finder.findRequiredView(source, R.id.device_para_sk_7, "field 'device_para_sk_7'");
        target.device_para_sk_7 = finder.castView(view, R.id.device_para_sk_7, "field 'device_para_sk_7'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name7, "field 'device_para_sk_name7'");
        target.device_para_sk_name7 = finder.castView(view, R.id.device_para_sk_name7, "field 'device_para_sk_name7'");
        view = finder.findRequiredView(source, R.id.device_para_value7, "field 'device_para_value7'");
        target.device_para_value7 = finder.castView(view, R.id.device_para_value7, "field 'device_para_value7'");
        view = finder.findRequiredView(source, R.id.device_para_sk_8, "field 'device_para_sk_8'");
        target.device_para_sk_8 = finder.castView(view, R.id.device_para_sk_8, "field 'device_para_sk_8'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name8, "field 'device_para_sk_name8'");
        target.device_para_sk_name8 = finder.castView(view, R.id.device_para_sk_name8, "field 'device_para_sk_name8'");
        view = finder.findRequiredView(source, R.id.device_para_value8, "field 'device_para_value8'");
        target.device_para_value8 = finder.castView(view, R.id.device_para_value8, "field 'device_para_value8'");
        view = finder.findRequiredView(source, R.id.device_para_sk_9, "field 'device_para_sk_9'");
        target.device_para_sk_9 = finder.castView(view, R.id.device_para_sk_9, "field 'device_para_sk_9'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name9, "field 'device_para_sk_name9'");
        target.device_para_sk_name9 = finder.castView(view, R.id.device_para_sk_name9, "field 'device_para_sk_name9'");
        view = finder.findRequiredView(source, R.id.device_para_value9, "field 'device_para_value9'");
        target.device_para_value9 = finder.castView(view, R.id.device_para_value9, "field 'device_para_value9'");
        view = finder.findRequiredView(source, R.id.device_para_sk_10, "field 'device_para_sk_10'");
        target.device_para_sk_10 = finder.castView(view, R.id.device_para_sk_10, "field 'device_para_sk_10'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name10, "field 'device_para_sk_name10'");
        target.device_para_sk_name10 = finder.castView(view, R.id.device_para_sk_name10, "field 'device_para_sk_name10'");
        view = finder.findRequiredView(source, R.id.device_para_value10, "field 'device_para_value10'");
        target.device_para_value10 = finder.castView(view, R.id.device_para_value10, "field 'device_para_value10'");
        view = finder.findRequiredView(source, R.id.device_para_sk_11, "field 'device_para_sk_11'");
        target.device_para_sk_11 = finder.castView(view, R.id.device_para_sk_11, "field 'device_para_sk_11'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name11, "field 'device_para_sk_name11'");
        target.device_para_sk_name11 = finder.castView(view, R.id.device_para_sk_name11, "field 'device_para_sk_name11'");
        view = finder.findRequiredView(source, R.id.device_para_value11, "field 'device_para_value11'");
        target.device_para_value11 = finder.castView(view, R.id.device_para_value11, "field 'device_para_value11'");
        view = finder.findRequiredView(source, R.id.device_para_sk_12, "field 'device_para_sk_12'");
        target.device_para_sk_12 = finder.castView(view, R.id.device_para_sk_12, "field 'device_para_sk_12'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name12, "field 'device_para_sk_name12'");
        target.device_para_sk_name12 = finder.castView(view, R.id.device_para_sk_name12, "field 'device_para_sk_name12'");
        view = finder.findRequiredView(source, R.id.device_para_value12, "field 'device_para_value12'");
        target.device_para_value12 = finder.castView(view, R.id.device_para_value12, "field 'device_para_value12'");
        // Row 13 is also hidden by initSKValue. Its fields still have to resolve, since every
        // lookup in this method is required.
        view = finder.findRequiredView(source, R.id.device_para_sk_13, "field 'device_para_sk_13'");
        target.device_para_sk_13 = finder.castView(view, R.id.device_para_sk_13, "field 'device_para_sk_13'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name13, "field 'device_para_sk_name13'");
        target.device_para_sk_name13 = finder.castView(view, R.id.device_para_sk_name13, "field 'device_para_sk_name13'");
        view = finder.findRequiredView(source, R.id.device_para_value13, "field 'device_para_value13'");
        target.device_para_value13 = finder.castView(view, R.id.device_para_value13, "field 'device_para_value13'");
        view = finder.findRequiredView(source, R.id.device_para_sk_14, "field 'device_para_sk_14'");
        target.device_para_sk_14 = finder.castView(view, R.id.device_para_sk_14, "field 'device_para_sk_14'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name14, "field 'device_para_sk_name14'");
        target.device_para_sk_name14 = finder.castView(view, R.id.device_para_sk_name14, "field 'device_para_sk_name14'");
        view = finder.findRequiredView(source, R.id.device_para_value14, "field 'device_para_value14'");
        target.device_para_value14 = finder.castView(view, R.id.device_para_value14, "field 'device_para_value14'");
        view = finder.findRequiredView(source, R.id.device_para_sk_15, "field 'device_para_sk_15'");
        target.device_para_sk_15 = finder.castView(view, R.id.device_para_sk_15, "field 'device_para_sk_15'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name15, "field 'device_para_sk_name15'");
        target.device_para_sk_name15 = finder.castView(view, R.id.device_para_sk_name15, "field 'device_para_sk_name15'");
        view = finder.findRequiredView(source, R.id.device_para_value15, "field 'device_para_value15'");
        target.device_para_value15 = finder.castView(view, R.id.device_para_value15, "field 'device_para_value15'");
        view = finder.findRequiredView(source, R.id.device_para_sk_16, "field 'device_para_sk_16'");
        target.device_para_sk_16 = finder.castView(view, R.id.device_para_sk_16, "field 'device_para_sk_16'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name16, "field 'device_para_sk_name16'");
        target.device_para_sk_name16 = finder.castView(view, R.id.device_para_sk_name16, "field 'device_para_sk_name16'");
        view = finder.findRequiredView(source, R.id.device_para_value16, "field 'device_para_value16'");
        target.device_para_value16 = finder.castView(view, R.id.device_para_value16, "field 'device_para_value16'");
        view = finder.findRequiredView(source, R.id.device_para_sk_17, "field 'device_para_sk_17'");
        target.device_para_sk_17 = finder.castView(view, R.id.device_para_sk_17, "field 'device_para_sk_17'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name17, "field 'device_para_sk_name17'");
        target.device_para_sk_name17 = finder.castView(view, R.id.device_para_sk_name17, "field 'device_para_sk_name17'");
        view = finder.findRequiredView(source, R.id.device_para_value17, "field 'device_para_value17'");
        target.device_para_value17 = finder.castView(view, R.id.device_para_value17, "field 'device_para_value17'");
        // Row 18 closes the triples and is the fourth row the activity hides.
        view = finder.findRequiredView(source, R.id.device_para_sk_18, "field 'device_para_sk_18'");
        target.device_para_sk_18 = finder.castView(view, R.id.device_para_sk_18, "field 'device_para_sk_18'");
        view = finder.findRequiredView(source, R.id.device_para_sk_name18, "field 'device_para_sk_name18'");
        target.device_para_sk_name18 = finder.castView(view, R.id.device_para_sk_name18, "field 'device_para_sk_name18'");
        view = finder.findRequiredView(source, R.id.device_para_value18, "field 'device_para_value18'");
        target.device_para_value18 = finder.castView(view, R.id.device_para_value18, "field 'device_para_value18'");
        // One AppCompatSpinner field follows for each of the eighteen rows. castView checks each
        // against AppCompatSpinner, and initSKValue hands each to initOneValue next to the row's
        // other views.
        view = finder.findRequiredView(source, R.id.device_para_valuetest1, "field 'device_para_valuetest1'");
        target.device_para_valuetest1 = finder.castView(view, R.id.device_para_valuetest1, "field 'device_para_valuetest1'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest2, "field 'device_para_valuetest2'");
        target.device_para_valuetest2 = finder.castView(view, R.id.device_para_valuetest2, "field 'device_para_valuetest2'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest3, "field 'device_para_valuetest3'");
        target.device_para_valuetest3 = finder.castView(view, R.id.device_para_valuetest3, "field 'device_para_valuetest3'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest4, "field 'device_para_valuetest4'");
        target.device_para_valuetest4 = finder.castView(view, R.id.device_para_valuetest4, "field 'device_para_valuetest4'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest5, "field 'device_para_valuetest5'");
        target.device_para_valuetest5 = finder.castView(view, R.id.device_para_valuetest5, "field 'device_para_valuetest5'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest6, "field 'device_para_valuetest6'");
        target.device_para_valuetest6 = finder.castView(view, R.id.device_para_valuetest6, "field 'device_para_valuetest6'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest7, "field 'device_para_valuetest7'");
        target.device_para_valuetest7 = finder.castView(view, R.id.device_para_valuetest7, "field 'device_para_valuetest7'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest8, "field 'device_para_valuetest8'");
        target.device_para_valuetest8 = finder.castView(view, R.id.device_para_valuetest8, "field 'device_para_valuetest8'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest9, "field 'device_para_valuetest9'");
        target.device_para_valuetest9 = finder.castView(view, R.id.device_para_valuetest9, "field 'device_para_valuetest9'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest10, "field 'device_para_valuetest10'");
        target.device_para_valuetest10 = finder.castView(view, R.id.device_para_valuetest10, "field 'device_para_valuetest10'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest11, "field 'device_para_valuetest11'");
        target.device_para_valuetest11 = finder.castView(view, R.id.device_para_valuetest11, "field 'device_para_valuetest11'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest12, "field 'device_para_valuetest12'");
        target.device_para_valuetest12 = finder.castView(view, R.id.device_para_valuetest12, "field 'device_para_valuetest12'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest13, "field 'device_para_valuetest13'");
        target.device_para_valuetest13 = finder.castView(view, R.id.device_para_valuetest13, "field 'device_para_valuetest13'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest14, "field 'device_para_valuetest14'");
        target.device_para_valuetest14 = finder.castView(view, R.id.device_para_valuetest14, "field 'device_para_valuetest14'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest15, "field 'device_para_valuetest15'");
        target.device_para_valuetest15 = finder.castView(view, R.id.device_para_valuetest15, "field 'device_para_valuetest15'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest16, "field 'device_para_valuetest16'");
        target.device_para_valuetest16 = finder.castView(view, R.id.device_para_valuetest16, "field 'device_para_valuetest16'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest17, "field 'device_para_valuetest17'");
        target.device_para_valuetest17 = finder.castView(view, R.id.device_para_valuetest17, "field 'device_para_valuetest17'");
        view = finder.findRequiredView(source, R.id.device_para_valuetest18, "field 'device_para_valuetest18'");
        target.device_para_valuetest18 = finder.castView(view, R.id.device_para_valuetest18, "field 'device_para_valuetest18'");
        // The permission banner is the last binding. showPermisWarn reads and toggles its
        // visibility, so a layout without this id cannot be shown by the activity.
        view = finder.findRequiredView(source, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
        target.ll_permis_warn_tip = finder.castView(view, R.id.ll_permis_warn_tip, "field 'll_permis_warn_tip'");
    }

    /**
     * Sets each field that inject assigned back to null, in the same order, so the activity stops
     * holding references into the view tree. It clears references only: the debouncing listener
     * stays attached to the back button view and still refers to the activity. Activity code that
     * runs after reset, such as a setBack result that calls initSKValue, meets null fields, and
     * setBack's try block catches the resulting exception.
     */
    @Override
    public void reset(T target) {
        // onViewClicked does not read this field, only the id of the view it is given, so clearing
        // it does not affect the listener.
        target.drawableLeft = null;
        target.title = null;
        // Row fields are cleared in the same container, label, value order they were bound in,
        // which keeps the two methods easy to match when a field is added.
        target.device_para_sk_1 = null;
        target.device_para_sk_name1 = null;
        target.device_para_value1 = null;
        target.device_para_sk_2 = null;
        target.device_para_sk_name2 = null;
        target.device_para_value2 = null;
        target.device_para_sk_3 = null;
        target.device_para_sk_name3 = null;
        target.device_para_value3 = null;
        target.device_para_sk_4 = null;
        target.device_para_sk_name4 = null;
        target.device_para_value4 = null;
        target.device_para_sk_5 = null;
        target.device_para_sk_name5 = null;
        target.device_para_value5 = null;
        target.device_para_sk_6 = null;
        target.device_para_sk_name6 = null;
        target.device_para_value6 = null;
        target.device_para_sk_7 = null;
        target.device_para_sk_name7 = null;
        target.device_para_value7 = null;
        target.device_para_sk_8 = null;
        target.device_para_sk_name8 = null;
        target.device_para_value8 = null;
        target.device_para_sk_9 = null;
        target.device_para_sk_name9 = null;
        target.device_para_value9 = null;
        target.device_para_sk_10 = null;
        target.device_para_sk_name10 = null;
        target.device_para_value10 = null;
        target.device_para_sk_11 = null;
        target.device_para_sk_name11 = null;
        target.device_para_value11 = null;
        target.device_para_sk_12 = null;
        target.device_para_sk_name12 = null;
        target.device_para_value12 = null;
        target.device_para_sk_13 = null;
        target.device_para_sk_name13 = null;
        target.device_para_value13 = null;
        target.device_para_sk_14 = null;
        target.device_para_sk_name14 = null;
        target.device_para_value14 = null;
        target.device_para_sk_15 = null;
        target.device_para_sk_name15 = null;
        target.device_para_value15 = null;
        target.device_para_sk_16 = null;
        target.device_para_sk_name16 = null;
        target.device_para_value16 = null;
        target.device_para_sk_17 = null;
        target.device_para_sk_name17 = null;
        target.device_para_value17 = null;
        target.device_para_sk_18 = null;
        target.device_para_sk_name18 = null;
        target.device_para_value18 = null;
        // The spinners are cleared with the rest, so none of the eighteen keeps a reference into
        // the old layout.
        target.device_para_valuetest1 = null;
        target.device_para_valuetest2 = null;
        target.device_para_valuetest3 = null;
        target.device_para_valuetest4 = null;
        target.device_para_valuetest5 = null;
        target.device_para_valuetest6 = null;
        target.device_para_valuetest7 = null;
        target.device_para_valuetest8 = null;
        target.device_para_valuetest9 = null;
        target.device_para_valuetest10 = null;
        target.device_para_valuetest11 = null;
        target.device_para_valuetest12 = null;
        target.device_para_valuetest13 = null;
        target.device_para_valuetest14 = null;
        target.device_para_valuetest15 = null;
        target.device_para_valuetest16 = null;
        target.device_para_valuetest17 = null;
        target.device_para_valuetest18 = null;
        // The banner comes last, matching its place in inject; after this every field inject set
        // is null again.
        target.ll_permis_warn_tip = null;
    }
}
