/*
 * Packs spreadsheet sheets into one zlib-compressed templates.bin file. execute runs doPacking on
 * a new thread between the frame's begin and end callbacks. doPacking validates the folders, saves
 * them to config, collects sheets through CliTplSheetHolder, skips excluded names, and appends
 * every other sheet to one shared buffer. Every string is a two-byte length plus its UTF-8 bytes,
 * and every sheet is its name, a four-byte row count and its rows.
 */
package com.rennorex.tcg.officer.apps.cli.tpl;

import com.rennorex.basic.file.ConfigLoader;
import com.rennorex.basic.file.FileSet;
import com.rennorex.netty.BBT;
import com.rennorex.tcg.codec.ZlibTool;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.util.date.DateTools;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CliTplCmd {
    private static Logger logger = LoggerFactory.getLogger(CliTplCmd.class); //$NON-NLS-1$

    private CliTplFrame frame;


    /**
     * Both paths must be set before execute is called, because doPacking alerts and stops if
     * either is blank or does not exist.
     */
    public String inputFolderPath;
    public String outputFolderPath;


    public CliTplCmd(CliTplFrame frame) {
        this.frame = frame;
    }

    public void execute() {
        // The work runs off the calling thread, so the frame's callbacks and log calls happen on
        // this background thread.
        new Thread(() -> {
            long beginTime = System.currentTimeMillis();
            frame.onPackBegin();
            doPacking();
            frame.onPackEnd();
            long cost = System.currentTimeMillis() - beginTime;
            // Elapsed time is shown in whole seconds by integer division; for example, 2500 ms
            // logs 2.
            frame.log("打包完毕！耗时:" + (cost / 1000) + "秒");
        }).start();
    }

    public void doPacking() {
        File ignoreFile = new File(inputFolderPath + File.separator + "templateIgnore.json");
        CliTemplateIgnore ignore = new ConfigLoader<CliTemplateIgnore>(ignoreFile, CliTemplateIgnore.class).load();
        // A missing or unreadable ignore file gives an empty settings object, and initialize turns
        // a null exclude into an empty list, so the later contains check has a list to search.
        if (ignore == null) {
            ignore = new CliTemplateIgnore();
        }
        ignore.initialize();

        if (StringUtils.isBlank(inputFolderPath)) {
            ApiCall.alertFail("请选择excel的所在目录啊", "hey，沙雕");
            return;
        }
        if (StringUtils.isBlank(outputFolderPath)) {
            ApiCall.alertFail("请选择输出文件目录啊", "hey，沙雕");
            return;
        }



        File inputFolder = new File(inputFolderPath);
        if (!inputFolder.exists()) {
            ApiCall.alertFail("excel的所在目录不存在", "见鬼了");
            return;
        }
        File outputFolder = new File(outputFolderPath);
        if (!outputFolder.exists()) {
            ApiCall.alertFail("输出文件目录不存在", "见鬼了");
            return;
        }
        // Only paths that passed both checks are written to the config and saved.
        MyData.config.cliTplInputFolder = inputFolderPath;
        MyData.config.cliTplOutputFolder = outputFolderPath;

        MyData.config.save();

        CliTplSheetHolder holder = new CliTplSheetHolder();
        holder.find(inputFolder);
        ThreadUtils.sleep(100);
        logger.info("已经找到了所有需要处理的文件");

        ByteBuf buf = BBT.create();
        logger.info("非堆内存初始化完毕");
        // 生成
        int sheetNum = holder.sheetList.size();
        for (int i = 0; i < sheetNum; i++) {
            Sheet sheet = holder.sheetList.get(i);
            String sheetName = sheet.getSheetName();
            frame.log("正在处理第" + (i + 1) + "/" + sheetNum + "张(" + sheet.getSheetName() + ")");
            // Sheets are excluded by exact name, but they still count toward the progress
            // numbering.
            if (ignore.exclude.contains(sheetName)) {
                frame.log("已忽略【" + sheetName + "】");
                continue;
            }

            handleSheet(buf, sheet);
        }

        // Copies every readable byte to a heap array and releases the buffer, so the whole pack is
        // compressed as one block.
        byte[] uncompressedBytes = new byte[buf.readableBytes()];
        buf.readBytes(uncompressedBytes); // 这是堆
        buf.release();
        byte[] outBytes = ZlibTool.instance.compress(uncompressedBytes);
        TRACE("压缩后的长度是" + outBytes.length);
        holder.close();

        frame.log("正在写入文件...");
        String fName = outputFolderPath + File.separator + "templates.bin";
        try {
            FileSet.i.writeBytes(fName, outBytes);
            
            // A second copy gets a MMddHHmm suffix, so runs in different minutes keep separate
            // backups. A write failure is logged to the frame instead of being thrown.
            String fNameBak = fName + "." + DateTools.format(new Date(), "MMddHHmm");
            FileSet.i.writeBytes(fNameBak, outBytes);
        } catch (Exception e) {
            logger.error("", e);
            frame.log("在写入文件时发生错误：" + e.getMessage());
        }

    }

    /**
     * Rows are built in separate buffers first, because the row count must come before them and is
     * known only after the loop.
     */
    private void handleSheet(ByteBuf buf, Sheet sheet) {
        String sheetName = sheet.getSheetName();
        List<ByteBuf> lineBufList = new ArrayList<ByteBuf>();

        int rowBeg = sheet.getFirstRowNum();
        int rowEnd = sheet.getLastRowNum();

        // Row 0 acts as the header. A sheet without it writes nothing, not even its name.
        Row firstRow = sheet.getRow(0);

        if (firstRow == null) {
            frame.log("第一行为空的表是:" + sheet.getSheetName());
            return; // 直接略过了
        }

        writeUTF(buf, sheetName);
        // 首行决定哪些列被导出：空白或以*开头的列跳过
        short cellBeg = firstRow.getFirstCellNum();
        short cellEnd = firstRow.getLastCellNum();
        Map<Integer, Boolean> av = new HashMap<Integer, Boolean>();
        // Marks each header column as exported or skipped. For example, headers "id", "*note" and
        // a blank cell give true, false and false.
        for (int i = cellBeg; i < cellEnd; i++) {
            Cell cell = firstRow.getCell(i);
            if (cell == null) {
                av.put(i, false);
            } else {
                cell.setCellType(CellType.STRING);
                String value = cell.getStringCellValue();
                if (StringUtils.isBlank(value) || StringUtils.startsWith(value, "*")) {
                    av.put(i, false);
                } else {
                    av.put(i, true);
                }
            }
        }
        // 中间
        ByteBuf lineBuf = BBT.create();
        // The header row is exported too, since row 0 exists and so the first row number is 0.
        // Missing rows are skipped and left out of the count.
        for (int i = rowBeg; i <= rowEnd; i++) {
            TRACE("第" + i + "行------------");

            Row row = sheet.getRow(i);
            if (row == null) {
                logger.warn("表 {} 第{}行是空行", sheetName, i + 1);
                continue;
            }
            // Only columns inside the header's range are read. An exported cell that is empty or
            // fails to convert is written as an empty string, which keeps the column positions
            // aligned.
            for (int j = cellBeg; j < cellEnd; j++) {
                Boolean ok = av.get(j);
                if (ok == null || !ok) {
                    continue;
                }
                Cell cell = row.getCell(j);
                if (cell == null) {
                    writeUTF(lineBuf, "");
                    continue;
                }
                try {
                    String value = XSSFRowWrap.cellString(cell, "");
                    TRACE("[" + j + "]" + value);
                    writeUTF(lineBuf, value);

                } catch (Exception e) {
                    writeUTF(lineBuf, "");
                    logger.error("", e);

                }
            }

            ByteBuf lineStrBuf = BBT.create();
            // writeBytes consumes lineBuf's readable bytes, so a single lineBuf can serve every
            // row.
            lineStrBuf.writeShort(lineBuf.readableBytes());
            lineStrBuf.writeBytes(lineBuf);
            lineBufList.add(lineStrBuf);
        }
        buf.writeInt(lineBufList.size());
        for (ByteBuf line : lineBufList) {
            buf.writeBytes(line);
            line.release();
        }
        lineBuf.release();
        // 结束
        frame.log(sheetName + " 阅读完毕;", true);
    }

    /**
     * Writes a big-endian two-byte length and then the UTF-8 bytes, so "ab" becomes 00 02 61 62.
     * If encoding fails, nothing is written for that string.
     */
    private static void writeUTF(ByteBuf buf, String str) {
        try {
            byte[] bytes = strToBytes(str);
            buf.writeShort(bytes.length);
            buf.writeBytes(bytes);
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    private static byte[] strToBytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (Exception e) {
            logger.error("", e);
            return null;
        }
    }

    /**
     * Does nothing, so trace messages are built and then discarded.
     */
    private static void TRACE(String msg) {
    }

}
