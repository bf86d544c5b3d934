// Stand-in for Huawei Mobile Services (HMS is not served on Maven Central): no HMS Core is present.
package com.huawei.hms.aaid.entity

class AAIDResult(val id: String)
