package com.ixtevo.post.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixnetor.community.JobTestBase;
import com.ixtevo.entity.main.RespDynamicBean;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.entity.moments.Topic;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.main.homepage.model.HomepageListModel;

import org.junit.Test;

/** Jobs 36-38: post a moment, find it in the feed, comment on it and like it. */
public class MomentsJobTest extends JobTestBase {

    /** Posts a text moment as PostDynamicsFragment sends it and finds its id in the feed. */
    private static String post(String text) {
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "title";
        post.text = text;
        String content = ObfuseTableBase64.encode(JsonUtils.formatToJson(post));
        assertEquals(1, new PostDynamicsModel().postDynamics(0, content, null, "here", "", 0)
                .observable().blockingFirst().code);
        for (RespDynamicBean m : new HomepageListModel().respMomentsList(1, null, 0).observable().blockingFirst().getDataList()) {
            if (content.equals(m.content)) {
                return m.topicId;
            }
        }
        throw new AssertionError("the moment is not in the feed");
    }

    @Test
    public void aPostedMomentShowsInTheFeedAndTakesACommentAndALike() {
        signIn("13800000201", "poster", 0);
        String id = post("first moment");

        signIn("13800000202", "friend", 0);

        MomentDetailModelImpl detail = new MomentDetailModelImpl();
        assertEquals(1, detail.requestSendComment(id, "nice", null, null, null, null, null).observable().blockingFirst().code);
        assertEquals(1, detail.requestLikeMoment(id, false).observable().blockingFirst().code);
        Topic topic = detail.requestMomentDetail(id).observable().blockingFirst().getTopic();
        assertEquals(1, topic.getComment());
        assertEquals(1, topic.getUp());
        assertEquals(1, topic.getSelfUp());
        assertEquals("nice", detail.requestMomentCommentList(id, 1).observable().blockingFirst().getComments().get(0).getTextContent().getText());
    }

    @Test
    public void aLikeIsUndoneAndADeletedMomentTakesNoComment() {
        signIn("13800000203", "writer", 0);
        MomentDetailModelImpl detail = new MomentDetailModelImpl();
        String id = post("short-lived");
        detail.requestLikeMoment(id, false).observable().blockingFirst();
        assertEquals(1, detail.requestLikeMoment(id, true).observable().blockingFirst().code);
        assertEquals(0, detail.requestMomentDetail(id).observable().blockingFirst().getTopic().getUp());

        assertEquals(1, detail.requestDeleteMoment(id).observable().blockingFirst().code);
        assertFalse(detail.requestMomentDetail(id).observable().blockingFirst().httpRequestSuccess());
        // the answer without a comment is passed on unparsed
        assertFalse(detail.requestSendComment(id, "late", null, null, null, null, null).observable().blockingFirst().httpRequestSuccess());
    }
}
