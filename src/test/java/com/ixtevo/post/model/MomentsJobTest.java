/*
 * Drives the moment models directly, with no screens: a user signed in through the base class
 * posts a text moment, likes it and undoes the like, then deletes the moment and checks that its
 * detail and a new comment are both refused. Each request's observable is read with blockingFirst,
 * so every step finishes before the next one starts and sees its result.
 */
package com.ixtevo.post.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixnetor.community.JobTestBase;
import com.ixtevo.entity.main.RespDynamicBean;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.main.homepage.model.HomepageListModel;

import org.junit.Test;

/** A like undone; a deleted moment takes no comment. */
public class MomentsJobTest extends JobTestBase {

    /** Posts a text moment as PostDynamicsFragment sends it and finds its id in the feed. */
    private static String post(String text) {
        // The bean becomes JSON and is then encoded; the same encoded string is matched below
        // against each feed row's content to find the new moment's topic id.
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "title";
        post.text = text;
        String content = ObfuseTableBase64.encode(JsonUtils.formatToJson(post));
        // Code 1 marks success in these answers, and the post must succeed before the feed is
        // searched.
        assertEquals(1, new PostDynamicsModel().postDynamics(0, content, null, "here", "", 0)
                .observable().blockingFirst().code);
        // Only the first feed page is searched, so the new moment must appear on it; if two rows
        // had the same content, the first one found would be returned.
        for (RespDynamicBean m : new HomepageListModel().respMomentsList(1, null, 0).observable().blockingFirst().getDataList()) {
            if (content.equals(m.content)) {
                return m.topicId;
            }
        }
        throw new AssertionError("the moment is not in the feed");
    }

    @Test
    public void aLikeIsUndoneAndADeletedMomentTakesNoComment() {
        signIn("13800000203", "writer", 0);
        MomentDetailModelImpl detail = new MomentDetailModelImpl();
        String id = post("short-lived");
        // This first call's answer is not checked; the call with true must answer code 1, and the
        // up count of 0 that follows shows the like was undone.
        detail.requestLikeMoment(id, false).observable().blockingFirst();
        assertEquals(1, detail.requestLikeMoment(id, true).observable().blockingFirst().code);
        assertEquals(0, detail.requestMomentDetail(id).observable().blockingFirst().getTopic().getUp());

        // Once the moment is deleted, its detail request no longer counts as a successful answer.
        assertEquals(1, detail.requestDeleteMoment(id).observable().blockingFirst().code);
        assertFalse(detail.requestMomentDetail(id).observable().blockingFirst().httpRequestSuccess());
        // the answer without a comment is passed on unparsed
        assertFalse(detail.requestSendComment(id, "late", null, null, null, null, null).observable().blockingFirst().httpRequestSuccess());
    }
}
