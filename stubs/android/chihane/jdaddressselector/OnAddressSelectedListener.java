/*
 * Stand-in for JDAddressSelector's OnAddressSelectedListener (chihane.jdaddressselector, not
 * served): told the chosen places once a chosen level has nothing below it; the levels not reached
 * are null.
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
