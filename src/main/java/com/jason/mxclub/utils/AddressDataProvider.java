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
public class AddressDataProvider implements chihane.jdaddressselector.a_2 {


    @Override
    public void a(final chihane.jdaddressselector.a_2.a_3<chihane.jdaddressselector.b.g> result) {
        // A fresh list is built for each request and handed to result.b only when the status is
        // true. An error status or any exception means result.b is never called.
        final List<chihane.jdaddressselector.b.g> list = new ArrayList<>();
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getsheng").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.b.g sites = new chihane.jdaddressselector.b.g();
                            // area_id must be numeric. A NumberFormatException lands in the catch
                            // below, and the partly filled list is dropped.
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        result.b(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Uses the same getcity request as b(int, ...) with area_id set to parentId. Only the element
     * type and the field that stores parentId differ.
     */
    @Override
    public void a(final int parentId, final chihane.jdaddressselector.a_2.a_3<chihane.jdaddressselector.b.a_2> result) {
        final List<chihane.jdaddressselector.b.a_2> list = new ArrayList<>();
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getcity").params("area_id",parentId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


                try {
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.b.a_2 sites = new chihane.jdaddressselector.b.a_2();
                            // Each child keeps the parentId it was requested for.
                            sites.bJ = parentId;
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        result.b(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void b(final int parentId, final chihane.jdaddressselector.a_2.a_3<chihane.jdaddressselector.b.d> result) {
        final List<chihane.jdaddressselector.b.d> list = new ArrayList<>();
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=getcity").params("area_id",parentId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Mine.Citys citys = new Gson().fromJson(s, Mine.Citys.class);
                    if (citys.isStatus()) {
                        List<Mine.Citys.DataBean> data = citys.getData();
                        for(int i = 0 ;i<data.size();i++){
                            chihane.jdaddressselector.b.d sites = new chihane.jdaddressselector.b.d();
                            sites.bO = parentId;
                            sites.id = Integer.parseInt(data.get(i).getArea_id());
                            sites.name = data.get(i).getArea_name();
                            list.add(sites);
                        }
                        result.b(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void c(int parentId, chihane.jdaddressselector.a_2.a_3<chihane.jdaddressselector.b.j> result) {
        // This level always answers with null at once and makes no request.
        result.b(null);
    }
}
