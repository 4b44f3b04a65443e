/*
 * Abstract callback with two no-op onSelected overloads, so a subclass overrides only the one it
 * needs. CityShowView calls the three-region overload once a district is chosen.
 */
package com.elvetra.barablah.utils.widget;

import com.elvetra.barablah.bean.LocationData;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;

public abstract class OnCityDataItemClickListener {
    public void onSelected(LocationData province, LocationData city, LocationData area, LocationData street){
    }

    public void onSelected( AddRegionalResponse.RegionsBean province,  AddRegionalResponse.RegionsBean city, AddRegionalResponse.RegionsBean area){
    }
}
