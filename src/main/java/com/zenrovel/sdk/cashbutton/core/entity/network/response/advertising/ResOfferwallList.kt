/*
 * Parses a JSON array response into offerwall item entities and regroups them into one flat,
 * sectioned list for display. makeBody fills offerwallList from the response body.
 * makeOfferwallList then sorts each item into a bucket by journey state and product ID, puts a
 * header entry at the front of each non-empty bucket, and joins the buckets in a fixed order.
 * changeSection and removeItem change offerwallList, so the next makeOfferwallList call reflects
 * items that were moved or removed. Hidden sections are read from PrefRepository on every
 * makeOfferwallList call.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallSectionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferwallItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.json.JSONArray

internal class ResOfferwallList : EnvelopeSuccess() {

    /**
     * makeBody appends to this list without clearing it, and changeSection and removeItem edit it
     * in place, so its current contents are the input for every makeOfferwallList call.
     */
    var offerwallList: MutableList<OfferwallItemEntity> = mutableListOf()
        private set

    override fun makeBody(body: String) {
        // For each JSON object that until hands to the lambda, one entity is built and appended,
        // keeping array order; journeyState is mapped from its integer through
        // OfferwallJourneyType.from.
        JSONArray(body).until { jsonObject ->
            offerwallList.add(
                OfferwallItemEntity(
                    advertiseID = jsonObject.toStringValue("advertiseID"),
                    productID = jsonObject.toStringValue("productID"),
                    title = jsonObject.toStringValue("title"),
                    iconUrl = jsonObject.toStringValue("iconUrl"),
                    state = jsonObject.toIntValue("state"),
                    userGuide = jsonObject.toStringValue("userGuide"),
                    actionName = jsonObject.toStringValue("actionName"),
                    reward = jsonObject.toIntValue("reward"),
                    packageName = jsonObject.toStringValue("packageName"),
                    journeyState = OfferwallJourneyType.from(jsonObject.toIntValue("journeyState"))
                )
            )
        }
    }

    /**
     * Matches five product codes, ignoring case; a null productId never matches, because the
     * nullable equals returns true only when both sides are null.
     */
    private fun isFirstSection(productId: String?): Boolean {
        return productId.equals("CPI", ignoreCase = true)
                || productId.equals("CPIF", ignoreCase = true)
                || productId.equals("CPFL", ignoreCase = true)
                || productId.equals("CPC", ignoreCase = true)
                || productId.equals("CPV", ignoreCase = true)
    }

    /**
     * Matches six product codes; makeOfferwallList checks it only after isFirstSection has
     * returned false.
     */
    private fun isSecondSection(productId: String?): Boolean {
        return productId.equals("CPE", ignoreCase = true)
                || productId.equals("CPYS", ignoreCase = true)
                || productId.equals("CPNS", ignoreCase = true)
                || productId.equals("CPNB", ignoreCase = true)
                || productId.equals("CPNC", ignoreCase = true)
                || productId.equals("CPKP", ignoreCase = true)
    }

    /**
     * Builds a new list on every call, but it sets sectionCode on the shared entities themselves;
     * each bucket is filled in offerwallList order.
     */
    fun makeOfferwallList(): ArrayList<OfferwallItemEntity> {
        val hiddenSections: Array<Int> = PrefRepository.Offerwall.hiddenSections

        val resultArray = ArrayList<OfferwallItemEntity>()
        val participateArray = ArrayList<OfferwallItemEntity>()
        val firstArray = ArrayList<OfferwallItemEntity>()
        val secondArray = ArrayList<OfferwallItemEntity>()
        val thirdArray = ArrayList<OfferwallItemEntity>()
        val etcListArray = ArrayList<OfferwallItemEntity>()
        val completedArray = ArrayList<OfferwallItemEntity>()

        // The first element of each section list is a header entry that carries the section name and item count.
        fun addToSection(
            sectionList: ArrayList<OfferwallItemEntity>,
            entity: OfferwallItemEntity,
            sectionType: OfferwallSectionType,
            sectionTitle: String
        ) {
            try {
                // The header is created on the first item routed to a bucket, even when that item
                // is hidden, so a bucket whose items are all hidden still yields a header alone.
                if (sectionList.size == 0) {
                    sectionList.add(
                        OfferwallItemEntity(sectionName = "$sectionTitle(0)", sectionCode = sectionType)
                    )
                }
                // Hidden sections are matched by sectionType.value; a hidden item is left out, but
                // the count below still includes it.
                if (!hiddenSections.contains(sectionType.value)) {
                    entity.sectionCode = sectionType
                    sectionList.add(entity)
                }
                // The count goes up once per routed item: the first item turns "title(0)" into
                // "title(1)", and a second turns it into "title(2)", even if one of them was
                // hidden.
                sectionList[0].let {
                    val totalItemCount: Int = it.sectionOfferwallCount + 1
                    it.sectionOfferwallCount = totalItemCount
                    it.sectionName = "$sectionTitle($totalItemCount)"
                }
            } catch (e: Exception) {
                LogTracer.e { "ResOfferwallList -> makeOfferwallList -> addItem -> Exception -> $e" }
            }
        }

        offerwallList.forEach { entity ->
            when (entity.journeyState) {
                // Items in progress, and completed items not yet rewarded, go to the participating
                // bucket whatever their product ID.
                OfferwallJourneyType.PARTICIPATE, OfferwallJourneyType.COMPLETED_NOT_REWARDED -> {
                    addToSection(
                        sectionList = participateArray,
                        entity = entity,
                        sectionType = OfferwallSectionType.SECTION_PARTICIPATE,
                        sectionTitle = "참여중"
                    )
                }
                // Rewarded and failed items are collected last, so they end up at the bottom of
                // the result.
                OfferwallJourneyType.COMPLETED_REWARDED, OfferwallJourneyType.COMPLETED_FAILED -> {
                    addToSection(
                        sectionList = completedArray,
                        entity = entity,
                        sectionType = OfferwallSectionType.SECTION_COMPLETED,
                        sectionTitle = "적립완료 및 참여 불가"
                    )
                }
                else -> {
                    // Every other journey state is sorted by product code, and codes that match
                    // neither set go to the third bucket.
                    when {
                        (isFirstSection(entity.productID)) -> {
                            addToSection(
                                sectionList = firstArray,
                                entity = entity,
                                sectionType = OfferwallSectionType.SECTION_FIRST,
                                sectionTitle = "추천 적립"
                            )
                        }
                        (isSecondSection(entity.productID)) -> {
                            addToSection(
                                sectionList = secondArray,
                                entity = entity,
                                sectionType = OfferwallSectionType.SECTION_SECOND,
                                sectionTitle = "간편 적립"
                            )
                        }
                        else -> {
                            addToSection(
                                sectionList = thirdArray,
                                entity = entity,
                                sectionType = OfferwallSectionType.SECTION_ETC,
                                sectionTitle = "기타 적립"
                            )
                        }
                    }
                }
            }
        }

        // The final order is participating, first, second, third, the etc bucket, then completed;
        // an empty bucket adds neither a header nor any items.
        resultArray.addAll(participateArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated inprogress ${resultArray.size}" }

        resultArray.addAll(firstArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated first add ${firstArray.size} total ${resultArray.size}" }

        resultArray.addAll(secondArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated second add ${secondArray.size} ${resultArray.size}" }

        resultArray.addAll(thirdArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated third add ${thirdArray.size} ${resultArray.size}" }

        resultArray.addAll(etcListArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated etc add ${etcListArray.size} ${resultArray.size}" }

        resultArray.addAll(completedArray)
        LogTracer.i { "ResOfferwallList-> makeOfferwallList-> migrated end add ${completedArray.size} ${resultArray.size}" }

        return resultArray
    }

    /**
     * Does nothing if the entity is not found by equals; otherwise it moves the entity to the end
     * of offerwallList, so on the next makeOfferwallList call it comes last within its new bucket.
     */
    fun changeSection(entity: OfferwallItemEntity, offerwallJourneyType: OfferwallJourneyType) {
        if (offerwallList.contains(entity).not()) {
            return
        }
        offerwallList.remove(entity)
        entity.journeyState = offerwallJourneyType
        offerwallList.add(entity)
    }

    /**
     * Removes the first equal entry, if there is one; the displayed list changes only when
     * makeOfferwallList is called again.
     */
    fun removeItem(entity: OfferwallItemEntity) {
        offerwallList.remove(entity)
    }
}
