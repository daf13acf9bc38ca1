package com.ixtevo.entity.turnTableGame

import com.ixtevo.base.BaseBean

/**
 * 加入转盘的结果。
 */
class JoinGameBean : BaseBean()
