/*
 * Loads province, city and county lists for the jdaddressselector picker from a remote endpoint,
 * one level per call. Each provide method posts an OkGo request and, in the asynchronous success
 * callback, parses the JSON body with Gson into Mine.Citys. It then copies each entry's area_id
 * and area_name into the picker's model objects and passes the finished list to the receiver. City
 * and county entries also record the parent id they were requested with. The street level makes no
 * request.
 */
package com.jason.mxclub.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jason.mxclub.model.Mine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc  地址
 */
public class AddressDataProvider implements chihane.jdaddressselector.AddressProvider {


    @Override
    public void provideProvinces(final chihane.jdaddressselector.AddressProvider.AddressReceiver<chihane.jdaddressselector.model.Province> result) {
        // A fresh list is built for each request and handed to result.send only when the status is
        // true. An error status or any exception means result.send is never called.
        final List<chihane.jdaddressselector.model.Province> list = new ArrayList<>();
        // The province request carries no parameters. Only onSuccess is overridden, so a failed
        // request never reaches result.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getsheng").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Malformed JSON throws here and is caught below, so the receiver is left
                    // waiting with nothing sent.
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.model.Province sites = new chihane.jdaddressselector.model.Province();
                            // area_id arrives as a String and is parsed, so "12" becomes 12. One
                            // non-numeric id throws and abandons the whole list rather than
                            // sending part of it.
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        // Called once, after the loop, so the receiver gets the complete list in a
                        // single call.
                        result.send(list);
                    }
                } catch (Exception e) {
                    // The failure is only printed; no empty list or error is passed on to result.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Uses the same getcity request as provideCountiesWith with area_id set to parentId. Only the element
     * type and the field that stores parentId differ.
     */
    @Override
    public void provideCitiesWith(final int parentId, final chihane.jdaddressselector.AddressProvider.AddressReceiver<chihane.jdaddressselector.model.City> result) {
        final List<chihane.jdaddressselector.model.City> list = new ArrayList<>();
        // parentId is posted as the area_id form field, which selects whose children the server
        // returns.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getcity").params("area_id",parentId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


                try {
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.model.City sites = new chihane.jdaddressselector.model.City();
                            // Links each city to the province the user picked, taken from the
                            // request argument rather than the response.
                            sites.province_id = parentId;
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        result.send(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void provideCountiesWith(final int parentId, final chihane.jdaddressselector.AddressProvider.AddressReceiver<chihane.jdaddressselector.model.County> result) {
        final List<chihane.jdaddressselector.model.County> list = new ArrayList<>();
        // The same endpoint and parameter as the city request; only the area_id value tells the
        // server which level to return.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getcity").params("area_id",parentId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.model.County sites = new chihane.jdaddressselector.model.County();
                            // Links each county to the city it was requested for.
                            sites.city_id = parentId;
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        result.send(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void provideStreetsWith(int parentId, chihane.jdaddressselector.AddressProvider.AddressReceiver<chihane.jdaddressselector.model.Street> result) {
        // No street data is fetched. The receiver gets null immediately, on the calling thread,
        // instead of a list.
        result.send(null);
    }
}
