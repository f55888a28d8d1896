/*
 * Loads the whole region tree from the assets file once, then reuses one list view and one adapter
 * for all three levels. What a tap means depends on which of mProvince and mCity are still null.
 * The first tap fixes the province and shows its cities. The second fixes the city and shows its
 * districts. The third builds the result and finishes the page.
 */
package com.pelrarel.www.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrarel.www.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then a city, then a district from assets/area.json, and returns them with
 * RESULT_OK as the extras "province", "city", "country" and their concatenation "area", the keys
 * ProfileActivity reads.
 */
public class AreaActivity extends BaseActivity {

    private List<Province> mProvinces;
    private Province mProvince;
    private City mCity;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.select_area;
    }

    @Override
    protected void initData() {
        super.initData();
        // The file is read as UTF-8 and closed by try-with-resources. A missing or unreadable file
        // stops the page with an IllegalStateException rather than showing an empty list.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("area.json"), "UTF-8")) {
            mProvinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(R.id.lv_area);
        listView.setAdapter(mAdapter);
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.name);
        }
        show(names);
    }

    @Override
    protected void setListener() {
        super.setListener();
        ListView listView = findViewById(R.id.lv_area);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes the list currently shown, so it picks a province here, a city in
            // the next branch and a district in the last. There is no way back up a level, because
            // mProvince and mCity are never reset.
            if (mProvince == null) {
                mProvince = mProvinces.get(position);
                List<String> names = new ArrayList<>();
                for (City city : mProvince.cities) {
                    names.add(city.name);
                }
                show(names);
            } else if (mCity == null) {
                mCity = mProvince.cities.get(position);
                show(mCity.districts);
            } else {
                String country = mCity.districts.get(position);
                // For example, province A, city B and district C give area "ABC", with no
                // separator.
                setResult(RESULT_OK, new Intent()
                        .putExtra("area", mProvince.name + mCity.name + country)
                        .putExtra("province", mProvince.name)
                        .putExtra("city", mCity.name)
                        .putExtra("country", country));
                finish();
            }
        });
    }

    private void show(List<String> names) {
        mAdapter.clear();
        mAdapter.addAll(names);
    }

    private static class Province {
        String name;
        List<City> cities;
    }

    private static class City {
        String name;
        List<String> districts;
    }
}
