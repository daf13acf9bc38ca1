package com.ixtevo.entity.turnTableGame

import com.ixtevo.base.BaseBean

/**
 * 本局转盘的详情。
 */
class GetRroundDetailBean : BaseBean()
