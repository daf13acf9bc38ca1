package com.ixtevo.entity.turnTableGame

import com.ixtevo.base.BaseBean

/**
 * 开始转盘的结果。
 */
class StartTheGameBean : BaseBean()
