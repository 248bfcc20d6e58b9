-- The guide's bundled database, made into assets/eeef_database.db at build time. The CREATE TABLE
-- statements are SchemaHelper's; the rows are made up, in the formats ValueParsers reads:
-- address = building (1 electrical, 2 technical), floor (0-3), corridor (0 front, 1 north,
-- 2 south, 3 back); angle 0 = pixels "left-top-right-bottom", angle 1 = four "xXy" corners;
-- pixels lie inside the 400x300 floor plans.
PRAGMA user_version = 1;

CREATE TABLE doctors(_id INTEGER PRIMARY KEY,D_T INTEGER ,name TEXT ,keywords TEXT ,rank TEXT ,department TEXT ,office TEXT ,labs TEXT ,rooms TEXT ,years TEXT ,lectures TEXT ,departments TEXT ,other_info TEXT );
CREATE TABLE labs(_id INTEGER PRIMARY KEY,name TEXT ,naked_name TEXT ,keywords TEXT ,address TEXT ,angle INTEGER ,pixels TEXT ,years TEXT ,departments TEXT ,lectures TEXT ,teachers TEXT ,description TEXT ,has_info TEXT );
CREATE TABLE halls(_id INTEGER PRIMARY KEY,hall_number TEXT ,address TEXT ,angle NUMERIC ,pixels TEXT );
CREATE TABLE rooms(_id INTEGER PRIMARY KEY,name TEXT ,keywords TEXT ,address TEXT ,phone TEXT ,angle INTEGER ,pixels TEXT ,room_number TEXT);
CREATE TABLE schedule(_id INTEGER PRIMARY KEY,lecture_name TEXT ,lecture_room_name TEXT ,teacher_name TEXT ,begin_date LONG ,day INTEGER ,lecture_duration INTEGER);

INSERT INTO halls VALUES (1, '101', '111', 0, '40-40-140-110');
INSERT INTO halls VALUES (2, '102', '112', 1, '200x150-250x100-300x150-250x200');
INSERT INTO halls VALUES (3, '201', '211', 0, '60-180-180-260');
INSERT INTO halls VALUES (4, 'المؤتمرات', '100', 0, '150-100-300-200');

INSERT INTO labs VALUES (1, 'الشبكات الحاسوبية', 'الشبكات', 'شبك-حاسوب', '121', 0, '60-60-160-140', '3-4', '1-2',
    'شبكات حاسوبية-برمجة الشبكات', '1', 'يضم عشرين حاسوباً موصولة بشبكة محلية', '1');
INSERT INTO labs VALUES (2, 'الالكترونيات الرقمية', 'الالكترونيات', 'كترون-رقم', '111', 1, '300x150-340x110-380x150-340x190',
    '2', '4', 'الكترونيات رقمية', '2', '-', '0');
INSERT INTO labs VALUES (3, 'التحكم الآلي', 'التحكم', 'حكم-اتمت', '131', 0, '100-100-220-200', '4-5', '3',
    'نظم تحكم-أتمتة صناعية', '1', '-', '0');
INSERT INTO labs VALUES (4, 'تطبيقات التحكم', 'تطبيقات التحكم', 'حكم-تطوير', '212', 0, '50-50-150-150', '5', '3-5',
    'تحكم منطقي مبرمج', '3', 'مخبر للمتحكمات المنطقية المبرمجة', '1');

INSERT INTO rooms VALUES (1, '12', 'غرف-12', '121', '2250', 0, '150-60-260-140', '12');
INSERT INTO rooms VALUES (2, 'مكتب العميد', 'مكتب-عميد', '111', '2201', 0, '200-200-300-280', '5');
INSERT INTO rooms VALUES (3, 'غرفة الاجتماعات', 'غرف-اجتماع', '101', '-', 1, '20x60-60x20-100x60-60x100', '3');

INSERT INTO doctors VALUES (1, 0, 'أحمد خالد', 'احمد-خالد', '5-12', '1', '12', '1-3', '2', '3-4',
    'شبكات حاسوبية-نظم تحكم', '1-3', '2250');
INSERT INTO doctors VALUES (2, 1, 'سامر يوسف', 'سامر-يوسف', '10', '4', '-', '2', '-', '-', '-', '-', '-');
INSERT INTO doctors VALUES (3, 0, 'ريم حسن', 'ريم-حسن', '1', '2', 'مكتب العميد', '4', '3', '2',
    'الكترونيات رقمية', '2', '-');

INSERT INTO schedule VALUES (1, 'شبكات حاسوبية', '101', 'أحمد خالد', 28800, 1, 90);
INSERT INTO schedule VALUES (2, 'الكترونيات رقمية', '102', 'ريم حسن', 36000, 2, 120);
