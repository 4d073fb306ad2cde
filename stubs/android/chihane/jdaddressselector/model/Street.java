/* Stand-in for JDAddressSelector's Street model (chihane.jdaddressselector, not served): see AddressSelector. */
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
