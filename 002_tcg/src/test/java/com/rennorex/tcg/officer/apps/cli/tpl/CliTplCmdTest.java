package com.rennorex.tcg.officer.apps.cli.tpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import sun.misc.Unsafe;

/**
 * The template packer's layout of one sheet in templates.bin: the sheet name, the row count, then
 * each present row (the header row too) as its byte length and the cells of the columns whose
 * header is neither blank nor starts with '*'. Finding the workbooks and saving the chosen folders
 * log to and refresh the officer's windows, which a headless run can't build, so the sheet step
 * runs on its own, with a packer window that logs but was never shown.
 */
class CliTplCmdTest {

    @Test
    void packsThePresentRowsOfTheChosenColumns() throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            ByteBuf buf = pack(wb);

            assertEquals("hero", readUTF(buf));
            assertEquals(3, buf.readInt());
            assertEquals(List.of("id", "名字", "power"), readRow(buf));
            assertEquals(List.of("1", "甲", "2.5"), readRow(buf));
            assertEquals(List.of("3", "", ""), readRow(buf));
            assertEquals(0, buf.readableBytes());
        }
    }

    /** The input folder may hold legacy binary .xls workbooks, packed as their .xlsx twins are. */
    @Test
    void packsAnXlsSheetTheSame() throws Exception {
        try (XSSFWorkbook xlsx = new XSSFWorkbook(); HSSFWorkbook xls = new HSSFWorkbook()) {
            assertEquals(pack(xlsx), pack(xls));
        }
    }

    private static ByteBuf pack(Workbook wb) throws Exception {
        Sheet sheet = wb.createSheet("hero");
        Row header = sheet.createRow(0);
        header.createCell(0).setCellValue("id");
        header.createCell(1).setCellValue("*note");
        header.createCell(2).setCellValue(" ");
        header.createCell(4).setCellValue("名字");
        header.createCell(5).setCellValue("power");
        Row first = sheet.createRow(1);
        first.createCell(0).setCellValue(1);
        first.createCell(1).setCellValue("x");
        first.createCell(2).setCellValue("y");
        first.createCell(3).setCellValue("z");
        first.createCell(4).setCellValue("甲");
        first.createCell(5).setCellValue(2.5);
        sheet.createRow(3).createCell(0).setCellValue(3);

        Method handleSheet = CliTplCmd.class.getDeclaredMethod("handleSheet", ByteBuf.class, Sheet.class);
        handleSheet.setAccessible(true);
        ByteBuf buf = Unpooled.buffer();
        handleSheet.invoke(new CliTplCmd(unshownFrame()), buf, sheet);
        return buf;
    }

    private static CliTplFrame unshownFrame() throws Exception {
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        CliTplFrame frame = (CliTplFrame) ((Unsafe) unsafe.get(null)).allocateInstance(CliTplFrame.class);
        set(frame, "logger", LoggerFactory.getLogger(CliTplFrame.class));
        set(frame, "consoleText", new JTextArea());
        return frame;
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    private static List<String> readRow(ByteBuf buf) {
        ByteBuf row = buf.readSlice(buf.readShort());
        List<String> cells = new ArrayList<>();
        while (row.isReadable()) {
            cells.add(readUTF(row));
        }
        return cells;
    }

    private static String readUTF(ByteBuf buf) {
        byte[] bytes = new byte[buf.readShort()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
