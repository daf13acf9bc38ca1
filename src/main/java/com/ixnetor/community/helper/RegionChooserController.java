/*
 * Fills a province wheel and a city wheel from one string-array resource and keeps the city wheel
 * matched to the chosen province. loadData parses the resource into the provinces and cities
 * lists, which share indexes, so cities.get(i) holds the cities of provinces.get(i). loadData must
 * run before the other methods, because all of them index those lists. Each province change
 * rebuilds the city adapter and moves the city wheel back to its first item. getAddress reads both
 * wheels back into one string.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Drives two wheels as a province and city picker; the city wheel follows the province wheel.
 * The regions come from the string-array R.array.regions ("province:city,city,...").
 */
public class RegionChooserController {
    private final Context context;
    private final WheelView provinceView, cityView;
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();

    private RegionChooserController(Context context, WheelView provinceView, WheelView cityView) {
        this.context = context;
        this.provinceView = provinceView;
        this.cityView = cityView;
        // Every change of the province wheel swaps in that province's city list and returns the
        // city wheel to its first item.
        provinceView.addChangingListener((wheel, oldValue, newValue) -> updateCities());
    }

    public static RegionChooserController newInstance(Context context, WheelView provinceView, WheelView cityView) {
        return new RegionChooserController(context, provinceView, cityView);
    }

    public void loadData() {
        // Both lists are cleared first, so calling loadData again replaces the data instead of
        // appending to it.
        provinces.clear();
        cities.clear();
        for (String region : context.getResources().getStringArray(R.array.regions)) {
            // A limit of 2 splits only at the first colon. For example, "A:B,C" gives the province
            // "A" and the city text "B,C".
            String[] parts = region.split(":", 2);
            provinces.add(parts[0]);
            // Each entry needs a colon, otherwise parts[1] is out of bounds. "B,C" becomes the
            // list ["B", "C"], stored at the same index as its province.
            cities.add(Arrays.asList(parts[1].split(",")));
        }
        provinceView.setViewAdapter(new TextAdapter(context, provinces));
        provinceView.setCurrentItem(0);
        // updateCities is also called directly here, so the city wheel is filled even if the
        // province wheel does not report a change.
        updateCities();
    }

    private void updateCities() {
        cityView.setViewAdapter(new TextAdapter(context, cities.get(provinceView.getCurrentItem())));
        cityView.setCurrentItem(0);
    }

    /** Selects the given province and city where the list holds them. */
    public void updateProvinceAndCity(String province, String city) {
        // If the province is unknown, indexOf returns -1 and the method returns without moving
        // either wheel.
        int p = provinces.indexOf(province);
        if (p < 0) {
            return;
        }
        provinceView.setCurrentItem(p);
        // The city adapter is rebuilt for the new province before a city is chosen, so the city
        // index below refers to the right list.
        updateCities();
        // A city that is not in the province's list gives indexOf -1, which Math.max turns into 0,
        // the first city.
        cityView.setCurrentItem(Math.max(0, cities.get(p).indexOf(city)));
    }

    /** "province city", or just the province where the city bears its name. */
    public String getAddress() {
        int p = provinceView.getCurrentItem();
        String province = provinces.get(p);
        String city = cities.get(p).get(cityView.getCurrentItem());
        // With province "X" and city "X" the result is "X"; with "X" and "Y" it is "X Y".
        return province.equals(city) ? province : province + " " + city;
    }

    private static class TextAdapter extends AbstractWheelTextAdapter {
        private final List<String> items;

        TextAdapter(Context context, List<String> items) {
            super(context);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }
    }
}
