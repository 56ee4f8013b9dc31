/*
 * Builds a ResponseRaw of AdsResponse through a nested lambda DSL. A sample function shows how the
 * response, ad list, ad and creative blocks nest inside one another.
 */
package com.zenvitec.lib.mock.builder

import com.zenvitec.lib.apiclient.feature.ad.AdsResponse
import com.zenvitec.lib.apiclient.model.ResponseRaw

/**
 * Runs the block with a fresh ResponseRawBuilder as its receiver, so the calls inside configure
 * that builder, and then returns what build() produces.
 */
fun adsResponseRaw(block: ResponseRawBuilder.() -> Unit): ResponseRaw<AdsResponse> {
    return ResponseRawBuilder().apply(block).build()
}


/**
 * Its result is thrown away, so it only shows how the DSL blocks nest.
 */
fun usage() {
    adsResponseRaw {
        adsResponse {
            ads {
                ad{
                    name = "dsl test"
                    actionReward = 0
                    landingReward = 1
                    creativeNative  {
                        title = "Mock"
                        description = "Native Ad"
                        videoId = "12"
                    }
                }
                ad {
                    callToAction = "Click Me"
                    creativeVideo {
                        callToAction = "Real Click Me"
                    }
                    creativePool {
                        // id and name here resolve to the enclosing ad builder
                        creativeNative {
                            id = 0
                            name = "native1"
                        }
                        creativeNative {
                            id = 1
                            name = "native2"
                        }
                    }
                }
            }
            pagingKey = "pagingKey"
        }
    }
}
