package com.ixnetor.community.ui.biz.zuojiawarehouse.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.databinding.ViewZuojiaWarehouseItemBinding;
import com.ixnetor.community.entity.net.RespZuojiaWarehouse;
import com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter;
import com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract;
import com.ixnetor.community.ui.biz.zuojiawarehouse.model.ZuojiaWarehouseModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job 51: a vehicle I was given is in my warehouse, and a tap on its row puts it in use. */
public class VehicleJobTest extends JobTestBase {

    @Test
    public void aTapOnAGivenVehiclePutsItInUse() throws InterruptedException {
        StandIns servers = StandIns.start();
        servers.api.seedVehicle(801, "Sports car");
        int me = signIn("13800000801", "rider", 0);
        servers.api.giveVehicle(me, 801, 7);

        AtomicReference<List<RespZuojiaWarehouse.ZuojiaBean>> shown = new AtomicReference<>();
        ZuojiaWareHourseContract.View view = (ZuojiaWareHourseContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ZuojiaWareHourseContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showZuojiaList")) {
                        shown.set((List<RespZuojiaWarehouse.ZuojiaBean>) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        ZuojiaWarehousePresenter presenter = new ZuojiaWarehousePresenter();
        presenter.setMV(new ZuojiaWarehouseModel(), view);
        presenter.getZuojiaList();
        RespZuojiaWarehouse.ZuojiaBean car = await(shown).get(0);
        assertEquals("Sports car", car.mname);
        assertEquals(0, car.status);

        // the warehouse row as ZuojiaWarehouseViewModelAdapter binds it; the tap reloads the list
        ViewZuojiaWarehouseItemBinding row = ViewZuojiaWarehouseItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        row.setZuojiaBean(car);
        row.setZuojiaWarehousePresenter(presenter);
        row.setViewModel(new ZuojiaWarehouseViewModelAdapter(presenter));
        row.executePendingBindings();
        shown.set(null);
        row.getRoot().performClick();
        assertEquals(1, await(shown).get(0).status);
    }

    private static <T> T await(AtomicReference<T> got) throws InterruptedException {
        for (int i = 0; i < 150 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got.get());
        return got.get();
    }
}
