/*
 * A SAX handler that rebuilds the location picker's data from the cached XML as elements start. A
 * province opens new entries in the city and district lists. Each city and district is added to
 * the last province and city seen, so the three lists stay index-aligned.
 */
package xml;

import com.baidu.bcpoem.basic.bean.ProvinceBean;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads the location cache that PersonalDataFragment writes (root > md5, province > city >
 * district) back into the picker's three parallel lists.
 */
public class LocationXmlHandler extends DefaultHandler {
    public String md5;
    public ArrayList<ProvinceBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<ProvinceBean>>> districts = new ArrayList<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Every element's name attribute is read, whatever its tag.
        String name = attributes.getValue("name");
        // The root and any other tag fall through without effect.
        switch (qName) {
            case "md5":
                md5 = name;
                break;
            case "province":
                provinces.add(new ProvinceBean(name, "", ""));
                cityNames.add(new ArrayList<>());
                districts.add(new ArrayList<>());
                break;
            case "city":
                // A city is added to the latest province, so a city that comes before any province
                // throws.
                cityNames.get(cityNames.size() - 1).add(name);
                districts.get(districts.size() - 1).add(new ArrayList<>());
                break;
            case "district":
                ArrayList<ArrayList<ProvinceBean>> cities = districts.get(districts.size() - 1);
                // The id is "province-city-region", as the presenter builds it from the area codes.
                String id = attributes.getValue("id");
                // An id such as "12-34-56" gives the codes 12, 34 and 56. A part that is not a
                // number throws NumberFormatException.
                String[] codes = id.split("-");
                cities.get(cities.size() - 1).add(new ProvinceBean(name, "", id, Integer.parseInt(codes[0]),
                        Integer.parseInt(codes[1]), Integer.parseInt(codes[2])));
                break;
        }
    }
}
