/*
 * Builds a circular WaterWaveView for a given Context. The view has its text hidden, no border, a
 * fixed wave strength and animation speed, and a maximum of 1000. Its colours and padding come
 * from the values captured at construction. Both switch branches apply the same settings, so the
 * index passed last to the constructor does not change the result.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen;

import functions.Callback;

import android.content.Context;

import com.orbitalsonic.waterwave.WaterWaveView;


public final class WaterWaveViewFactory implements Callback {
    public final int switching_field;
    public final int frontColor;
    public final int behindColor;
    public final float shapePadding;

    /**
     * The parameter order differs from the field order: front colour, shape padding, behind
     * colour, then the branch index.
     */
    public WaterWaveViewFactory(int frontColor, float shapePadding, int behindColor, int i) {
        this.switching_field = i;
        this.frontColor = frontColor;
        this.behindColor = behindColor;
        this.shapePadding = shapePadding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The argument must be a Context; any other type fails with a ClassCastException
                // before a view is created.
                Context context = (Context) obj;
                WaterWaveView waterWaveView = new WaterWaveView(context);
                waterWaveView.setShape(WaterWaveView.Shape.CIRCLE);
                waterWaveView.setHideText(true);
                waterWaveView.setFrontWaveColor(this.frontColor);
                waterWaveView.setBehindWaveColor(this.behindColor);
                waterWaveView.setBorderWidth(0.0F);
                waterWaveView.setWaveStrong(100);
                waterWaveView.setShapePadding(this.shapePadding);
                waterWaveView.setAnimationSpeed(25);
                waterWaveView.setMax(1000);
                waterWaveView.f();
                return waterWaveView;
            default:
                Context context2 = (Context) obj;
                WaterWaveView waterWaveView2 = new WaterWaveView(context2);
                waterWaveView2.setShape(WaterWaveView.Shape.CIRCLE);
                waterWaveView2.setHideText(true);
                waterWaveView2.setFrontWaveColor(this.frontColor);
                waterWaveView2.setBehindWaveColor(this.behindColor);
                waterWaveView2.setBorderWidth(0.0F);
                waterWaveView2.setWaveStrong(100);
                waterWaveView2.setShapePadding(this.shapePadding);
                waterWaveView2.setAnimationSpeed(25);
                waterWaveView2.setMax(1000);
                waterWaveView2.f();
                return waterWaveView2;
        }
    }
}
