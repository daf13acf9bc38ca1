package com.ixtevo.medal.ui.model;

import static org.junit.Assert.assertEquals;

import com.ixnetor.common.entity.medal.entity.RespAlreadyHaveMedalBean;
import com.ixnetor.common.entity.medal.entity.RespMedalAdornResult;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixtevo.zone.model.ZoneModel;

import org.junit.Test;

/** Job 50: a medal held by reaching its goal is worn in the first free place and taken off again (MedalWearModel, as MedalWearFragment's tap builds the wear). */
public class MedalJobTest extends JobTestBase {

    @Test
    public void aHeldMedalIsWornAndTakenOff() {
        StandIns.start().api.seedMedal(901, "Popular", "fans", 1);
        int star = signIn("13800000901", "star", 0);
        signIn("13800000902", "fan", 0);
        new ZoneModel().doFollowOrCancel(0, String.valueOf(star)).observable().blockingFirst();
        signIn("13800000901");

        MedalWearModel model = new MedalWearModel();
        RespMedalAdornResult held = model.getAlreadyHaveList().observable().blockingFirst().getResult().get(0);
        assertEquals(901, held.getMid());
        assertEquals(1, held.getState()); // the tap offers to wear it
        // MedalWearFragment.showMedalDialog: the first free place of the worn list
        RespAlreadyHaveMedalBean worn = model.getAlreadyWornList().observable().blockingFirst();
        String json = worn.getAdornJson(held.getMid(), worn.getAdornInfoTypeFromList() + 1);
        assertEquals(1, model.wearMedal(json).observable().blockingFirst().code);
        assertEquals(901, model.getAlreadyWornList().observable().blockingFirst().getResult().get(0).getMid());
        assertEquals(2, model.getAlreadyHaveList().observable().blockingFirst().getResult().get(0).getState()); // now it offers to take it off

        assertEquals(1, model.cancelWear("901").observable().blockingFirst().code);
        assertEquals(0, model.getAlreadyWornList().observable().blockingFirst().getResult().get(0).getMid());
    }
}
