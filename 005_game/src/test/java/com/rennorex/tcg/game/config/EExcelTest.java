/*
 * Checks that EExcel.load reads a workbook into sheet rows by header names, skips blank rows, and
 * only logs a sheet that the file lacks. A hero.xlsx is written into a temporary directory with a
 * header row and two filled rows; fileGetter points at that directory, and a logback ListAppender
 * catches the excel's log lines.
 */
package com.rennorex.tcg.game.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

class EExcelTest {

    static class HeroRow extends ERow {
        String name;

        @Override
        public void parse(XSSFRowWrap xrw) {
            super.parse(xrw);
            // The header cell is written as *id; get(3) below needs this lookup by id to find that
            // column.
            id = xrw.getInteger("id");
            name = xrw.getString("name");
        }
    }

    static class HeroSheet extends ESheet<HeroRow> {
        final String sheetName;

        HeroSheet(String sheetName) {
            this.sheetName = sheetName;
        }

        @Override
        public String getSheetName() {
            return sheetName;
        }

        @Override
        protected HeroRow buildRow() {
            return new HeroRow();
        }
    }

    static class HeroExcel extends EExcel {
        /**
         * absent comes first in getSheets, so load meets the missing sheet before the present one
         * and must still fill hero.
         */
        final HeroSheet absent = new HeroSheet("absent");
        final HeroSheet hero = new HeroSheet("hero");

        @Override
        public String getFileName() {
            return "hero.xlsx";
        }

        @Override
        public ESheet[] getSheets() {
            return new ESheet[]{absent, hero};
        }
    }

    @Test
    void sheetsLoadIntoRowsAndAMissingSheetIsOnlyLogged(@TempDir Path dir) throws Exception {
        // Try-with-resources closes the workbook and stream, so the file is complete before load
        // reads it.
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(dir.resolve("hero.xlsx").toFile())) {
            XSSFSheet xs = wb.createSheet("hero");
            XSSFRow header = xs.createRow(0);
            header.createCell(0).setCellValue("*id");
            header.createCell(1).setCellValue("name");
            for (int i = 1; i <= 3; i++) {
                XSSFRow row = xs.createRow(i);
                // Row 2 exists but has no cells, so only rows 1 and 3 carry values and hero must
                // end with 2 rows.
                if (i == 2) continue; // a blank row is skipped
                row.createCell(0).setCellValue(i);
                row.createCell(1).setCellValue("hero" + i);
            }
            wb.write(out);
        }
        // A ListAppender collects events only once started.
        ListAppender<ILoggingEvent> logged = new ListAppender<>();
        logged.start();
        ((Logger) LoggerFactory.getLogger(HeroExcel.class)).addAppender(logged);
        // fileGetter is static, so this directory stays in use for later loads in the same run.
        EExcel.fileGetter = name -> dir.resolve(name).toFile();

        HeroExcel excel = new HeroExcel();
        excel.load();

        assertEquals(2, excel.hero.getList().size());
        assertEquals("hero3", excel.hero.get(3).name);
        // The missing sheet stays empty, so a lookup of id 1 gives null instead of failing.
        assertNull(excel.absent.get(1));
        assertTrue(logged.list.stream().anyMatch(e -> e.getFormattedMessage().contains("sheet(absent)")));
    }
}
