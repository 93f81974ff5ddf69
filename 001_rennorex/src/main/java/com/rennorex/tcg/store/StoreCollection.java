/*
 * Keeps a named collection of UuidObject documents in one JSON file under the store directory and
 * loads it into memory on first use. Each insert or delete rewrites the whole file from the
 * in-memory list, and reads are served from that list. Every public method is synchronized on the
 * instance and calls init first, so the list is loaded before any access.
 */
package com.rennorex.tcg.store;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rennorex.basic.file.FileGet;
import com.rennorex.basic.file.FileSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 因为一个文档添加一条数据牵连到整个文档，这使得这个存储体系只适合小规模数据。
 * @param <T>
 */
public class StoreCollection<T extends UuidObject> {

    private FileGet fget = new FileGet();
    private FileSet fset = new FileSet();

    private String name;
    private Class<T> docClazz;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StoreCollection(String name, Class<T> docClazz){
        this.name = name;
        this.docClazz = docClazz;
    }

    /**
     * Null until init runs; after that it holds the collection's documents in insertion order and
     * stays loaded for the object's lifetime.
     */
    private List<T> docList = null;

    /**
     * Lazy load, kept once loaded. A missing or blank file leaves an empty list. A file that
     * cannot be parsed throws, so the operation fails without saving and the next call loads
     * again.
     */
    private synchronized void init(){

        if (docList == null){

            String path = StoreConfig.collectionPath(name);
            if (fget.hasFile(path)){
                String json = fget.readString(path);
                if (!StringUtils.isBlank(json)) {
                    // Building an ArrayList type of docClazz makes Jackson produce elements of the
                    // document class rather than plain maps.
                    JavaType javaType = getMapper().getTypeFactory().constructCollectionType(ArrayList.class, docClazz);
                    try {
                        docList = getMapper().readValue(json, javaType);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot parse " + path, e);
                    }
                }
            }
            if (docList == null){
                docList = new ArrayList<>();
            }
        }
    }

    /**
     * 添加一条文档，如果id已存在，则删除后添加。
     * @param doc
     * @return
     */
    public synchronized boolean insert(T doc){

        init();

        // A blank uuid gets a random UUID, so a stored document always has an id.
        if (StringUtils.isBlank(doc.getUuid())) {
            doc.setUuid(UUID.randomUUID().toString());
        }else {
            for (T exist : docList) {
                if (StringUtils.equals(exist.getUuid(), doc.getUuid())) {
                    // delete removes every entry with this id and saves, and the add below saves
                    // again, so a replacement writes the file twice. The break is needed because
                    // delete changed docList, and continuing this for-each would throw
                    // ConcurrentModificationException.
                    delete(doc.getUuid());
                    break;
                }
            }
        }

        // The new or replacing document goes to the end of the list, not into the old one's
        // position.
        docList.add(doc);
        saveToDisk();

        return true;
    }

    /**
     * 删除指定id的文档。
     * 可以用于判断文档是否已存在。
     * @param uuid
     * @return
     */
    public synchronized int delete(String uuid){

        init();

        Iterator<T> iter = docList.iterator();

        int deleteNum = 0;
        while (iter.hasNext()){
            T doc = iter.next();
            if (StringUtils.equals(uuid,doc.getUuid())){
                // Every match is removed, not just the first, so duplicate ids read from the file
                // all go.
                iter.remove();
                ++ deleteNum;
            }
        }

        // Saves even when nothing matched, so a miss still rewrites the file.
        saveToDisk();

        return deleteNum;
    }

    public synchronized T find(String uuid){

        init();

        for (T doc : docList){
            if (StringUtils.equals(uuid,doc.getUuid())){
                // Returns the stored instance itself: changes to it show in later reads but reach
                // disk only on the next insert or delete.
                return doc;
            }
        }
        return null;
    }

    public synchronized List<T> findAll(){
        init();

        // A new list holding the same document objects. Adding to or removing from it leaves the
        // collection alone, but editing an element does not.
        List<T> list = new ArrayList<>();
        for (T doc : docList){
            list.add(doc);
        }

        return list;
    }

    private void saveToDisk(){

        checkDbFolder();

        String json = null;
        try {
            json = getMapper().writeValueAsString(docList);
            // An empty list serializes to [] and is not blank, so deleting the last document still
            // empties the file.
            if (!StringUtils.isBlank(json)) {
                fset.writeString(StoreConfig.collectionPath(name), json);
            }
        } catch (IOException e) {
            // Serialization errors are only printed; the in-memory list keeps the change and the
            // file stays as it was.
            e.printStackTrace();
        }
    }

    private void checkDbFolder(){
        if (!fget.hasFile(StoreConfig.dbPath)){
            fset.createDirectory(StoreConfig.dbPath);
        }
    }

    private static ObjectMapper mapper = null;
    /**
     * Created on first use and shared by every collection. FAIL_ON_UNKNOWN_PROPERTIES is off so
     * JSON with fields the class lacks still loads.
     */
    private static ObjectMapper getMapper(){
        if (mapper == null){
            JsonFactory factory = new JsonFactory();
            mapper = new ObjectMapper(factory);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mapper;
    }


}
