/*
 * Flattens network pick entities into display rows, where each row is either a section header or
 * an item. Each row may also carry a category name. makeGroupList routes every item by its
 * absolute flag into one of two header-led lists. Non-absolute items are passed through as is, and
 * absolute ones are copied with a cleaned title.
 */
package com.zenrovel.sdk.cashbutton.core.entity.pick

import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity

internal data class PickGroupEntity(
    val isSection: Boolean = false,
    val sectionName: String? = null,
    val categoryName: String? = null,
    val contentItem: PickItemEntity? = null,
) {
    companion object {
        /**
         * Copies every field unchanged except the title, which goes through removePickText.
         */
        private fun makeContentItem(entity: PickItemEntity): PickItemEntity {
            return PickItemEntity(
                pickItemID = entity.pickItemID,
                title = removePickText(entity.title),
                imageUrl = entity.imageUrl,
                amount = entity.amount,
                promotionAmount = entity.promotionAmount,
                brandName = entity.brandName,
                nickname = entity.nickname,
                entryCount = entity.entryCount,
                winDateTime = entity.winDateTime,
                absolute = entity.absolute,
                extendedData = entity.extendedData
            )
        }

        /**
         * Deletes three fixed marker substrings, then one pass turns each double space into one
         * and trim drops edge spaces. A run of three spaces still leaves two.
         */
        private fun removePickText(s: String): String {
            return s.replace("100%", "")
                .replace("뽑기", "")
                .replace("당첨", "")
                .replace("  ", " ")
                .trim()
        }

        // Splits items into a draw section and a purchase section; a section is only kept when it has items.
        fun makeGroupList(list: List<PickEntity>): ArrayList<PickGroupEntity> {
            val groupList = ArrayList<PickGroupEntity>()

            // Each list starts with its header row, so a size above one later means it holds at
            // least one item.
            val pickList = ArrayList<PickGroupEntity>()
            val absList = ArrayList<PickGroupEntity>()

            pickList.add(PickGroupEntity(isSection = true, sectionName = "뽑기"))
            absList.add(PickGroupEntity(isSection = true, sectionName = "구매"))

            list.forEach { pickEntity ->
                val categoryName = pickEntity.name
                // Reset per entity, so only the first absolute item of each entity carries the
                // category name. When the name is empty, no item carries it.
                var isFirst = false
                pickEntity.items.forEach { item ->

                    if (item.absolute) {
                        if (!isFirst && categoryName.isNotEmpty()) {
                            isFirst = true
                            absList.add(
                                PickGroupEntity(
                                    categoryName = categoryName,
                                    contentItem = makeContentItem(item)
                                )
                            )
                        } else {
                            absList.add(
                                PickGroupEntity(
                                    contentItem = makeContentItem(item)
                                )
                            )
                        }
                    } else {
                        // Non-absolute items keep their original title and never get a category
                        // name.
                        pickList.add(
                            PickGroupEntity(
                                contentItem = item
                            )
                        )
                    }
                }
            }

            // The first section always comes before the second. Example: one entity named A with
            // items [absolute, absolute, non-absolute] gives 2 first-section rows and 3
            // second-section rows, and only the first absolute item is tagged A.
            if (pickList.size > 1) {
                groupList.addAll(pickList)
            }
            if (absList.size > 1) {
                groupList.addAll(absList)
            }

            return groupList
        }
    }

}
