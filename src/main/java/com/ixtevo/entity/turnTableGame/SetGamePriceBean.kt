package com.ixtevo.entity.turnTableGame

import com.ixtevo.base.BaseBean

/**
 * 设定转盘价格并开局的结果。
 */
class SetGamePriceBean : BaseBean()
