/*
 * Adds an IP lookup result to the user fields: a return code, the start and end of an address
 * range, and country, province, city and ISP text. parse runs the user parse first. It then reads
 * each key directly, URL-decoding the four place fields. Last, it passes every field through the
 * opt helpers with its current value as the third argument.
 */
package com.hd.model;

import java.net.URLDecoder;

import org.json.JSONObject;

public class IpLocation extends UserBase {

    public IpLocation() {
        super(null);
    }

    public IpLocation(JSONObject jsonObject) {
        super(jsonObject);

    }

    public int retCode;
    public String rangeStart;
    public String rangeEnd;
    public String country;
    public String province;
    public String city;

    public String isp;

    @Override
    public Object parse(JSONObject o) {
        super.parse(o);
        if (o == null) {
            return null;
        }

        try {
            if (o.has("ret")) {
                retCode = o.getInt("ret");
            }

            if (o.has("start")) {

                rangeStart = o.getString("start");
            }

            if (o.has("end")) {

                rangeEnd = o.getString("end");
            }

            if (o.has("country")) {
                // The one-argument decode uses the platform default charset; a bad escape such as
                // "%zz" throws, and the catch then skips every later field, including the opt
                // pass.
                country = URLDecoder.decode(o.getString("country"));
            }

            if (o.has("province")) {
                province = URLDecoder.decode(o.getString("province"));
            }

            if (o.has("city")) {
                city = URLDecoder.decode(o.getString("city"));
            }

            if (o.has("isp")) {
                isp = URLDecoder.decode(o.getString("isp"));
            }

            retCode = optInt(o, "ret", retCode);
            rangeStart = optString(o, "start", rangeStart);
            rangeEnd = optString(o, "end", rangeEnd);
            country = optString(o, "country", country);
            province = optString(o, "province", province);
            city = optString(o, "city", city);
            isp = optString(o, "isp", isp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
