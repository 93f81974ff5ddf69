/*
 * Gathers sheets from the Excel files directly inside one folder for packing and reports progress
 * to the client template console. The workbooks stay open in wbList so the sheets in sheetList
 * remain usable. close() releases them once packing is done.
 */
package com.rennorex.tcg.officer.apps.cli.tpl;

import com.rennorex.tcg.officer.ui.MyUi;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CliTplSheetHolder {
    private static Logger logger = LoggerFactory.getLogger(CliTplSheetHolder.class);

    private List<Workbook>wbList 	 = new ArrayList<>();
    public List<Sheet> sheetList = new ArrayList<>();

    public void find(File inputFolder) {

        for (File file:inputFolder.listFiles()) {
            String fileName = file.getName();
			// Skips names starting with "~" and keeps only the .xlsx, .xls and .xlsm extensions.
			if (!(fileName.startsWith("~")) && (fileName.endsWith(".xlsx")||fileName.endsWith(".xls") ||fileName.endsWith(".xlsm"))) {
				try {
				    //检查wb
					Workbook 	wb;
					try (FileInputStream fis = new FileInputStream(file)) {
						wb = WorkbookFactory.create(fis);
					}
					// The workbook is kept rather than closed here because the queued sheets
					// belong to it.
					wbList.add(wb);
					//检查sheet
					int numberOfSheets = wb.getNumberOfSheets();
					for (int i = 0; i < numberOfSheets; i++) {
						Sheet sheet = wb.getSheetAt(i);
						String sheetName = sheet.getSheetName();
						// The check is case-sensitive: "Sheet1" is left out, while "sheet1" or
						// "Data" is queued.
						if (!sheetName.contains("Sheet")) {
						    MyUi.cliTpl.log(fileName+" : "+sheetName+" 加入打包队列");
							sheetList.add(sheet);
						}
					}

				} catch (Exception e) {
					logger.error("", e);
					MyUi.cliTpl.log("发生错误:"+e.getMessage());
				}
			}
        }
        // The workbook count includes files that contributed no sheets.
        MyUi.cliTpl.log("共计"+wbList.size()+"个excel和"+sheetList.size()+"张表");
    }

    public void close() {
		try {
			for (Workbook wb:wbList) {
				wb.close();
			}
		} catch (Exception e) {
			logger.error("",e);
			MyUi.cliTpl.log("在关闭工作簿中发生错误："+e.getMessage());
		}

    }

}
