package com.ixnetor.common.entity.dynamic

/**
 * Description 萤火虫app推荐实体
 */
class FireflyShareBean {
    /**
     * 推荐类型，1:瞬间，2:主播，3:主播瞬间，4:话题
     */
    var type: Int = 0
    /**
     * 根据type决定id的内容，若是瞬间则填写该瞬间的 topicId，若是主播则填写主播的uid，若是主播瞬间则主播的uid+topicId，若话题则填写话题id
     */
    var topicId: String = ""
    /**
     * 根据type决定，若是瞬间则为瞬间缩略图，若是主播则为主播头像，若是话题则为话题banner
     */
    var content: String = ""
}
