/*
 * A response bean whose recommended-user list starts as an empty list, not null, until it is
 * filled.
 */
package com.ixnetor.community.entity.net

import com.ixtevo.base.BaseBean

class RegisterRecommendEntity : BaseBean() {

    var recommendList: List<RecommendList>? = ArrayList()

    class RecommendList {
        var uid: String = ""
        var nickname: String = ""
        var face: String = ""
        var level: Int = 0
        var lev: Int = 0
        var sex: Int = 0
    }
}
