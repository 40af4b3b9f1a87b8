/*
 * Shows a fixed reference screen of cable cross-sections with their maximum currents and power
 * ratings, split into open and concealed wiring tables. CableTableScreen builds a Scaffold whose
 * top bar pops the navigation back stack, then one vertically scrolling column holding section
 * titles, two tables, a warning box and a back button. Each table sits in its own horizontal
 * scroll and is built from CableTableHeader plus one CableTableRow per hard-coded six-string list.
 * The header and the rows use the same six column widths, so the cells line up. The only state
 * kept is scroll positions.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/**
 * The opt-in is needed because TopAppBar and its defaults are marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CableTableScreen(navController: NavController) {
    // Состояние для вертикального скролла всего экрана
    val scrollState = rememberScrollState()

    // The Scaffold's paddingValues are applied before verticalScroll so the content starts below
    // the top bar. The 15.dp padding after the scroll modifier pads inside the scrolled content,
    // so it scrolls with it.
    Scaffold(
        containerColor = Color(0xFF121212),
        topBar = {
            TopAppBar(
                title = { Text("Таблица сечений кабелей", color = Color.White, fontSize = 18.sp) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // The content description is what accessibility services announce for the
                        // icon-only back button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState) // Общий скролл
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Подзаголовок
            Text(
                text = "Сечения кабелей и их максимальные токи",
                modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                fontSize = 16.sp,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            )

            // --- РАЗДЕЛ: ОТКРЫТАЯ ПРОВОДКА ---
            CableSectionHeader("ОТКРЫТАЯ ПРОВОДКА")

            // Создаем контейнер, который позволит сдвигать таблицу влево/вправо
            Box(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Inside horizontalScroll the column gets unbounded width, so the fixed cell
                // widths decide the table width: 65 + 5×62 + 5×2 spacing = 385.dp. Narrower
                // screens scroll the table sideways instead of squeezing it.
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    CableTableHeader() // Заголовок таблицы
                    // Each inner list is one row, read by position in header order: section,
                    // copper current, copper kW at 220, 380 and 690 V, aluminium current. A list
                    // with fewer than six entries throws when row[5] is read, and extra entries
                    // are ignored. Values are display strings with decimal commas and are never
                    // parsed. "-" marks an empty cell, which CableTableRow draws in gray.
                    listOf(
                        listOf("0,5", "11", "2,4", "-", "-", "-"),
                        listOf("0,75", "15", "3,3", "-", "-", "-"),
                        listOf("1,0", "17", "3,7", "6,4", "11", "-"),
                        listOf("1,5", "23", "5,0", "8,7", "15", "-"),
                        listOf("2,0", "26", "5,7", "9,8", "17", "21"),
                        listOf("2,5", "30", "6,6", "11", "20", "24"),
                        listOf("4,0", "41", "9,0", "15", "28", "32"),
                        listOf("6,0", "50", "11", "19", "34", "39"),
                        listOf("10", "80", "17", "30", "55", "60"),
                        listOf("16", "100", "22", "38", "69", "75"),
                        listOf("25", "140", "30", "53", "96", "105"),
                        listOf("35", "170", "37", "64", "117", "130"),
                        listOf("50", "215", "47", "81", "148", "165"),
                        listOf("70", "270", "59", "102", "186", "210"),
                        listOf("95", "330", "72", "125", "227", "255"),
                        listOf("120", "385", "84", "146", "265", "295"),
                        listOf("150", "440", "96", "167", "303", "340"),
                        listOf("185", "510", "112", "193", "351", "390"),
                        listOf("240", "605", "133", "229", "417", "465"),
                        listOf("300", "695", "152", "264", "479", "535")
                    ).forEach { row -> CableTableRow(row[0], row[1], row[2], row[3], row[4], row[5]) }
                }
            }

            // Adds 5.dp on top of the column's 10.dp spacing, so the gap before the next section
            // is larger.
            Spacer(Modifier.height(5.dp))

            // --- РАЗДЕЛ: ЗАКРЫТАЯ ПРОВОДКА ---
            CableSectionHeader("ЗАКРЫТАЯ ПРОВОДКА")

            // Each table calls rememberScrollState separately, so the two tables keep independent
            // horizontal offsets and scrolling one does not move the other.
            Box(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                // Same layout and widths as the open-wiring table, so the columns of both tables
                // line up when neither is scrolled.
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    CableTableHeader()
                    listOf(
                        listOf("0,5", "-", "-", "-", "-", "-"),
                        listOf("0,75", "-", "-", "-", "-", "-"),
                        listOf("1,0", "14", "3,0", "5,3", "-", "-"),
                        listOf("1,5", "15", "3,3", "5,7", "10", "-"),
                        listOf("2,0", "19", "4,1", "7,2", "13", "14"),
                        listOf("2,5", "21", "4,6", "7,9", "14", "16"),
                        listOf("4,0", "27", "5,9", "10", "18", "21"),
                        listOf("6,0", "34", "7,4", "12", "23", "26"),
                        listOf("10", "50", "11", "19", "34", "38"),
                        listOf("16", "80", "17", "30", "55", "55"),
                        listOf("25", "100", "22", "38", "69", "65"),
                        listOf("35", "130", "29", "51", "89", "75"),
                        listOf("50", "185", "40", "70", "127", "140"),
                        listOf("70", "225", "49", "85", "155", "175"),
                        listOf("95", "275", "60", "104", "189", "215"),
                        listOf("120", "315", "69", "119", "217", "245"),
                        listOf("150", "360", "79", "136", "248", "275"),
                        listOf("185", "420", "92", "159", "289", "390"),
                        listOf("240", "505", "111", "191", "348", "465"),
                        listOf("300", "585", "128", "222", "403", "535")
                    ).forEach { row -> CableTableRow(row[0], row[1], row[2], row[3], row[4], row[5]) }
                    // Repeats the header below the last row, so this table has column titles at
                    // both ends, while the open-wiring table has them only at the top.
                    CableTableHeader()
                }
            }

            Spacer(Modifier.height(10.dp))

            // Warns that the rows from 185 to 300 mm² in the concealed wiring table were
            // calculated by hand. The text is red to match the subtitle.
            CableInfoBox(
                text = "ВНИМАНИЕ! Точность для сечений от 185 до 300 мм² (Закрытая проводка) может быть недостоверной! Так как они высчитывались вручную!",
                textColor = Color(0xFFFF5252)
            )

            // Keeps space between the warning and the button that closes the screen.
            Spacer(Modifier.height(10.dp))

            // Кнопка Назад в конце общего списка
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C))
            ) {
                // This button pops the back stack, the same action as the top-bar arrow, so the
                // user can leave from the end of the scrolled list.
                Text("Назад", color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Draws a full-width rounded strip with a centred bold blue title that marks the start of a table
 * section.
 */
@Composable
fun CableSectionHeader(title: String) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = Color(0xFF2D3748)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(6.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF64B5F6),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the column title row. Its cells are 32.dp tall, taller than the 28.dp data cells, so
 * two-line titles fit.
 */
@Composable
fun CableTableHeader() {
    // "\n" splits each title over two lines. At 9.sp with an 11.sp line height, two lines take
    // about 22sp and fit in the 32.dp cell.
    val headers = listOf("Сечение\nмм²", "Медь\nТок А", "Медь\n220В кВт", "Медь\n380В кВт", "Медь\n690В кВт", "Алюм\nТок А")
    // These widths are matched by index to the headers. They must stay equal to the list in
    // CableTableRow, or the header cells no longer line up with the data cells.
    val w = listOf(65.dp, 62.dp, 62.dp, 62.dp, 62.dp, 62.dp)
    // The 2.dp spacing matches CableTableRow's, which keeps the cell edges aligned across rows.
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        headers.forEachIndexed { index, text ->
            Surface(Modifier.width(w[index]).height(32.dp), RoundedCornerShape(2.dp), Color(0xFF333333)) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        fontSize = 9.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp
                    )
                }
            }
        }
    }
}

@Composable
fun CableTableRow(section: String, current: String, v220: String, v380: String, v690: String, alum: String) {
    // Same widths as in CableTableHeader, and changing one requires the same change in the other.
    // Text wider than a cell is not clipped to one line here, so long values wrap inside the fixed
    // 28.dp height.
    val w = listOf(65.dp, 62.dp, 62.dp, 62.dp, 62.dp, 62.dp)
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        // The parameters are put back into a list in header order, so the index selects both the
        // width and the styling below.
        listOf(section, current, v220, v380, v690, alum).forEachIndexed { index, text ->
            Surface(Modifier.width(w[index]).height(28.dp), RoundedCornerShape(2.dp), Color(0xFF1E1E1E)) {
                Box(contentAlignment = Alignment.Center) {
                    // Index 0, the section, is always bold blue. Any other cell is gray if its
                    // text is exactly "-" and white otherwise. For example, in the open-wiring row
                    // for 1,0 the last cell "-" is gray and "17" is white.
                    Text(
                        text = text,
                        fontSize = 11.sp,
                        color = if(index == 0) Color(0xFF64B5F6) else if(text == "-") Color.Gray else Color.White,
                        fontWeight = if(index == 0) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width rounded gray panel with bold 11.sp text in the given colour. Its width
 * follows the screen, not the table columns, so the text wraps to fit.
 */
@Composable
fun CableInfoBox(text: String, textColor: Color) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFF333333)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(10.dp),
            fontSize = 11.sp,
            color = textColor,
            fontWeight = FontWeight.Bold
        )
    }
}
