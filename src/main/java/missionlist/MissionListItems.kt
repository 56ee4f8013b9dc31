package missionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionListUiState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector

/**
 * The mission list's rows (kind 0): one row per mission with its name and whether it is the
 * selected one; a tap selects the mission with the permission status its row carries.
 */
class MissionListItems(
    private val kind: Int,
    private val uiState: MissionListUiState,
    private val onClickItem: MissionSelector,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(uiState.missionList) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClickItem.selectMission(item.mission, item.permissionStatus) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = item.mission.wireName, modifier = Modifier.weight(1f))
                RadioButton(selected = item.isSelected, onClick = null)
            }
        }
    }
}
