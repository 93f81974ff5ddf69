/*
 * Base for one Excel workbook made of several sheets: load opens the .xlsx with POI, indexes its
 * sheets by name and hands each declared ESheet its matching sheet, then decode runs each sheet's
 * post-processing. Errors are logged per sheet, so one bad sheet does not stop the others. decode
 * works on the rows that load produced, so it follows load.
 */
package com.rennorex.tcg.game.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel基类
 * <p>可以通过静态方法全局更改,或实例单独更改;</p>
 */
public abstract class EExcel {
	protected Logger logger = LoggerFactory.getLogger(getClass());
	
	private File file;
	/**
	 * Shared by all subclasses; it turns getFileName() into a File whenever no explicit file is
	 * given, and if it is unset, such a load only logs a NullPointerException.
	 */
	public static IFileGet fileGetter;
	/**
	 * @return 相对路径：如： "xxxx.xlsx"
	 */
	public abstract String getFileName();
	
	/**
	 * 所包含的sheets
	 * @return
	 */
	public abstract ESheet[] getSheets();
	
	/**
	 * 使用默认Excel文件
	 */
	public void load() {
		load(null);
	}
	
	/**
	 * 使用指定Excel文件
	 * @param file
	 */
	public void load(File file) {
		this.file = file;
		try {
			// Using XSSF for xlsx format, for xls use HSSF
			Map<String, XSSFSheet> xsMap = new HashMap<>();
			File xFile = file;
			if(xFile == null) {
				xFile = getFile();
			}
			try (FileInputStream fis = new FileInputStream(xFile);
					XSSFWorkbook workbook = new XSSFWorkbook(fis)) {
			int sheetNum = workbook.getNumberOfSheets();
			for (int i = 0; i < sheetNum; i++) {
				XSSFSheet xs = workbook.getSheetAt(i);
				xsMap.put(xs.getSheetName(), xs);
			}

			for (ESheet<?> sheet : getSheets()) {
				XSSFSheet xs = xsMap.get(sheet.getSheetName());
				sheet.parent = this;
				try {
					// A sheet name missing from the workbook gives xs == null, which fails inside
					// ESheet.load unless that returns early, and the failure is logged here.
					sheet.load(xs);
				}catch (Exception e) {
					logger.error("sheet("+sheet.getSheetName()+")加载错误", e);
				}
			}
			}
		}catch (Exception e) {
			logger.error("", e);
		}
	}
	
	public void decode() {
		for (ESheet<?> sheet : getSheets()) {
			try {
				sheet.decode();
			}catch (Exception e) {
				logger.error("sheet("+sheet.getSheetName()+")decode错误", e);
			}
		}
	}
	
	public File getFile() {
		if(file != null)
			return file;
		else
			return fileGetter.getFile(getFileName());
	}
	
	public static interface IFileGet {
		public File getFile(String filename);
	}
	
}
